/*
 * Reminder list with customer, amount and overdue column headers, set after super.onCreate has
 * looked up those label views.
 */
package com.prinovex.yilian.work_table_activity.account_reminder;

import android.os.Bundle;

public class Account_of_reminders_ProYewuActivity extends Account_of_reminders_Activity_3 {

    // Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        customerLabel.setText("客户");
        amountLabel.setText("金额");
        overdueLabel.setText("超期");
    }
}
