/*
 * Sends the vendor operation request for the statement on Browse_Check_Account_Activity_c. It
 * posts the intent id, the first action button's type and the remark text, and replaces any
 * running saveTask first.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.view.View;

import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.net.SimpleResultCallbackTask;

class OperateVendorClickListener implements View.OnClickListener {

     final Browse_Check_Account_Activity_c activity;

     OperateVendorClickListener(Browse_Check_Account_Activity_c activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no buttons there is no action type to send, so the click is ignored.
        if (activity.buttons.size() != 0) {
            // Cancelling the running task means only the latest request can report back to the
            // activity.
            if (activity.saveTask != null && !activity.saveTask.isCancelled()) {
                activity.saveTask.cancel(true);
                activity.saveTask = null;
            }
            activity.saveTask = new SimpleResultCallbackTask(activity, "POST", activity);
            activity.saveTask.setEndpoint("yum/vendorStatement/operateVendor");
            // The remark is taken as typed; an empty box sends an empty note.
            activity.saveTask.execute(new ErpRequestParams(activity).idTypeNoteParams(activity.intentId, activity.buttons.get(0).getType(), activity.remarkEdit.getText().toString()));
        }
    }
}
