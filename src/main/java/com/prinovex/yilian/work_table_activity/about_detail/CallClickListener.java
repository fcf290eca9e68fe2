/*
 * Handles taps on the detail screen's location row. When the activity has phone numbers, it shows
 * a dialog listing them, where CallItemListener dials the chosen one and CallCancelListener closes
 * it; otherwise it shows a short toast.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class CallClickListener implements View.OnClickListener {
    final Base__Detail_Activity activity;

    CallClickListener(Base__Detail_Activity dad) {
        this.activity = dad;
    }

    @Override
    public void onClick(View v) {
        // A null array means no subclass has set a number yet.
        if (activity.phoneNumbers != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context)
                    .setTitle("拨打电话")
                    .setItems(activity.phoneNumbers, new CallItemListener(this))
                    .setNegativeButton("取消", new CallCancelListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            Toast.makeText(activity.context, "没有联系人的电话号码！", Toast.LENGTH_SHORT).show();
        }

    }
}
