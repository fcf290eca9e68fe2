/*
 * Sets up the account reminder screen on a shared list base. It sets the title, makes the base's
 * add button visible with an add label, and attaches a row click listener to the base's list.
 */
package com.prinovex.yilian.work_table_activity.account_reminder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.Parent_frequently_used_activity;

public class Reminder_Account_activity_c extends Parent_frequently_used_activity{


    // Add button
    Button addButton;




    /**
     * statusNames, statusIcons and statusValues are parallel arrays: the same index in each
     * describes one status.
     */
    String[] statusNames = {"草稿", "已发送"};
    int[] statusIcons = {R.drawable.work_table_b22, R.drawable.work_table_b23};

    int[] statusValues = {8, 507};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitle("账期提醒");



        addButton = getAddButton();
        addButton.setVisibility(View.VISIBLE);
        addButton.setText("新增");



        getListView().setOnItemClickListener(
                new ReminderAccountItemClickListener(
                        this));
    }









}
