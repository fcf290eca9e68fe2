/*
 * Receives row clicks from the list in Reminder_Account_activity_c. It keeps the activity it is
 * given at construction, which that activity supplies when it attaches the listener in onCreate.
 */
package com.prinovex.yilian.work_table_activity.account_reminder;

import android.view.View;
import android.widget.AdapterView;

class ReminderAccountItemClickListener implements AdapterView.OnItemClickListener {
    private final Reminder_Account_activity_c activity;

    ReminderAccountItemClickListener(Reminder_Account_activity_c activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

    }
}
