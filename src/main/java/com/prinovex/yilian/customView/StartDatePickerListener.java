/*
 * Opens the shared date picker at the activity's stored year, month and day. It first sets
 * pendingValue to check_order_start so the date-set listener refreshes the matching field.
 */
package com.prinovex.yilian.customView;

import android.app.DatePickerDialog;
import android.view.View;

class StartDatePickerListener implements View.OnClickListener {
    final Check_Order_format_Activity activity;
    StartDatePickerListener(Check_Order_format_Activity a){ activity = a; }
    public void onClick(View v) {
        activity.pendingValue = "check_order_start";
        new DatePickerDialog(activity.context, activity.dateListener, activity.year,
                activity.month, activity.day).show();
    }
}
