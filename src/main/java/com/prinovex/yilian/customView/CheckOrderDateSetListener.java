/*
 * Receives the date picked in a dialog and stores year, month and day on the activity, then
 * refreshes the date text.
 */
package com.prinovex.yilian.customView;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class CheckOrderDateSetListener implements DatePickerDialog.OnDateSetListener {
    final Check_Order_format_Activity activity;
    CheckOrderDateSetListener(Check_Order_format_Activity a){ activity = a; }
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.year = year;
        activity.month = month;
        activity.day = dayOfMonth;
        // pendingValue was set by whichever picker listener opened the dialog, so it selects the
        // field that gets this date.
        activity.updateDateText(activity.pendingValue);
    }
}
