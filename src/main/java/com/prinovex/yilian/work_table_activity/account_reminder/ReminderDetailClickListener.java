/*
 * Opens the reminder detail screen for a tapped row. The row's OrderItem id goes in the "ID"
 * extra, and the list activity's character value is passed along with it.
 */
package com.prinovex.yilian.work_table_activity.account_reminder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.adapter2.OrderItem;

class ReminderDetailClickListener implements AdapterView.OnItemClickListener {
    private final Account_of_reminders_Activity_3 activity;

    ReminderDetailClickListener(Account_of_reminders_Activity_3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Account_of_reminders_Detail_Activity_3.class);

        // The position indexes orderList directly, which holds because onRemindersLoaded builds the
        // adapter from that same list.
        intent.putExtra("ID", ((OrderItem) activity.orderList.get(position)).getId());
        // Empty string when the list screen was started without a "character" extra, so the detail
        // screen always receives a non-null value here.
        intent.putExtra("character", activity.character);

        activity.startActivity(intent);
    }
}
