/*
 * Reuses the statement confirmation screen for reminder details. loadStatement is overridden to
 * send a GET for statementId to the reminder detail endpoint, with this activity as the callback.
 * onCreate only changes the title after the parent has built the screen.
 */
package com.prinovex.yilian.work_table_activity.account_reminder;

import android.os.Bundle;

import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.work_table_activity.about_duizhang_order.Confirm_Satementofaccount_Activity;

import java.util.HashMap;

public class Account_of_reminders_Detail_Activity_3 extends Confirm_Satementofaccount_Activity {
    @Override
    public void loadStatement() {
        loadTask = new BaseResultTask(this, "GET", this, progressDialog);
        loadTask.setEndpoint("yum/vendorStatement/reminderDetail");

        loadTask.execute(new HashMap[]{new ErpRequestParams(this).idParams(statementId)});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("账期提醒详情");
    }
}
