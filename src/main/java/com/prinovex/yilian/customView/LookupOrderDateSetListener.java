package com.prinovex.yilian.customView;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class LookupOrderDateSetListener implements DatePickerDialog.OnDateSetListener {
    final Look_up_order_Parent_Activity activity;
    LookupOrderDateSetListener(Look_up_order_Parent_Activity a){ activity = a; }
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.year = year;
        activity.month = month;
        activity.day = dayOfMonth;
        // This screen has only one date field, so updateDateText takes no key, and month stays
        // zero-based.
        activity.updateDateText();
    }
}
