/*
 * Handles taps on the person screen's call row. With phone numbers present, it lists them in a
 * dialog where PhoneItemListener dials the chosen one and PhoneCancelListener closes it; with
 * none, it shows a short toast.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class PhoneClickListener implements View.OnClickListener {
    final Person_Detail_Activity activity;

    PhoneClickListener(Person_Detail_Activity dad) {
        this.activity = dad;
    }

    @Override
    public void onClick(View v) {
        // Null means setPhoneNumbers has not yet found any number.
        if (activity.phoneNumbers != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context)
                    .setTitle("拨打电话")
                    .setItems(activity.phoneNumbers, new PhoneItemListener(this))
                    .setNegativeButton("取消", new PhoneCancelListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            Toast.makeText(activity.context, "没有联系人的电话号码！", Toast.LENGTH_SHORT).show();
        }
    }
}
