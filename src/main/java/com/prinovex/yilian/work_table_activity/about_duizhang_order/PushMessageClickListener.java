/*
 * Sends a push-message request through the confirm activity's saveTask. Both content values are
 * empty, and the reply goes to the activity as callback.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.view.View;

import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.net.SimpleResultCallbackTask;

class PushMessageClickListener implements View.OnClickListener {

    final Confirm_Satementofaccount_Activity activity;

     PushMessageClickListener(Confirm_Satementofaccount_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new task replaces the reference every click; the activity receives the result.
        activity.saveTask = new SimpleResultCallbackTask(activity, "POST", activity);
        activity.saveTask.setEndpoint("yum/supplier/pushMenssage");
        // Both content parameters are sent as empty strings.
        activity.saveTask.execute(new ErpRequestParams(activity).contentParams("", ""));
    }
}
