/*
 * Opens a date picker on the activity's stored year, month and day. It first sets pendingValue to
 * check_order_end so the shared date-set listener knows which field the date is for.
 */
package com.prinovex.yilian.customView;

import android.app.DatePickerDialog;
import android.view.View;

class EndDatePickerListener implements View.OnClickListener {
    final Check_Order_format_Activity activity;
    EndDatePickerListener(Check_Order_format_Activity a){ activity = a; }
    public void onClick(View v) {
        activity.pendingValue = "check_order_end";
        new DatePickerDialog(activity.context, activity.dateListener, activity.year,
                activity.month, activity.day).show();
    }
}
