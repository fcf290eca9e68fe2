/*
 * Handler on a given Looper that acts on a BaseTask's state. what 0 dismisses the progress dialog
 * if it is showing, 2 shows it if hidden, and 4 toasts the task result's nickname using the task's
 * activity; other values do nothing.
 */
package com.prinovex.yilian.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

class TaskHandler extends Handler {
    final BaseTask task;

    TaskHandler(BaseTask task, Looper looper) {
        super(looper);
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0 && task.progressDialog != null && task.progressDialog.isShowing())
            task.progressDialog.dismiss();
        if (msg.what == 2 && task.progressDialog != null && !task.progressDialog.isShowing())
            task.progressDialog.show();
        if(msg.what==4){
            Toast.makeText(task.activity,task.result.getNickname(), Toast.LENGTH_LONG).show();
        }
    }
}
