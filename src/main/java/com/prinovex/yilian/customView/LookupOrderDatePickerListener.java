/*
 * Shows a date picker seeded with the activity's stored year, month and day, and sends the chosen
 * date to the activity's dateSetListener.
 */
package com.prinovex.yilian.customView;

import android.app.DatePickerDialog;
import android.view.View;

class LookupOrderDatePickerListener implements View.OnClickListener {
    final Look_up_order_Parent_Activity activity;
    LookupOrderDatePickerListener(Look_up_order_Parent_Activity a){ activity = a; }
    public void onClick(View v) {
        new DatePickerDialog(activity, activity.dateSetListener, activity.year,
                activity.month, activity.day).show();
    }
}
