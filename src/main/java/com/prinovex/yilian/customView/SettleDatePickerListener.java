/*
 * Opens the shared date picker at the activity's stored date. It first sets pendingValue to
 * jiezhang so the date-set listener knows which field to refresh.
 */
package com.prinovex.yilian.customView;

import android.app.DatePickerDialog;
import android.view.View;

class SettleDatePickerListener implements View.OnClickListener {
    final Check_Order_format_Activity activity;
    SettleDatePickerListener(Check_Order_format_Activity a){ activity = a; }
    public void onClick(View v) {
        activity.pendingValue = "jiezhang";
        new DatePickerDialog(activity.context, activity.dateListener, activity.year,
                activity.month, activity.day).show();
    }
}
