/*
 * Sends an invitation for the phone number and name typed into the invite screen. An empty phone
 * number only shows a toast, and an empty name falls back to the name field's hint text. The task
 * is kept on the activity so onDestroy can cancel it, and its result arrives through the
 * activity's InvitationCallback.
 */
package com.prinovex.yilian.work_table_activity.invite;

import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.net.InvitationTask;
import com.prinovex.yilian.http.UserRequestParams;

import java.util.HashMap;

class InviteClickListener implements View.OnClickListener {

    final Invite_Person_Activity activity;

    InviteClickListener(Invite_Person_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phone = activity.phoneEdit.getText().toString();
        if (activity.phone.equals("")) {
            Toast.makeText(activity, " 请输入邀请人的电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = activity.nameEdit.getText().toString();
        if(name.equals("")){
            name = activity.nameEdit.getHint().toString();
        }
        activity.task = new InvitationTask(activity, "POST", activity, activity.progressDialog);
        activity.task.execute(new HashMap[]{new UserRequestParams(activity).contentTelParams(name,activity.phone)});
    }
}
