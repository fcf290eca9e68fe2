/*
 * Save button handler that serializes every cart entry with buildLimitJson and posts it as JSON to
 * the limit-edit endpoint.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.view.View;

import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.CallbackTask;

import java.util.HashMap;

class SaveClickListener implements View.OnClickListener{
    final Ultra_Loss_Settings_Activity activity;
    SaveClickListener(Ultra_Loss_Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String json = activity.buildLimitJson();
        // The task is kept on the activity, which is also passed in as the listener that receives
        // the outcome.
        activity.saveTask = new CallbackTask(activity,"POST",activity);
        activity.saveTask.setEndpoint("yum/sysInventoryClass/pickLimitEdit");
        activity.saveTask.execute(new HashMap[]{
                new UserRequestParams(activity).jsonParams(json)
        });
    }
}
