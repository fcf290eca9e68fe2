/*
 * Shows a confirm/cancel dialog when its view is clicked. The OK handler submits the activity's
 * second button type with the dialog's message as the note, and the cancel handler only closes the
 * dialog.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.view.View;

import com.prinovex.yilian.customView.DialogBuilder;

class ConfirmDialogClickListener implements View.OnClickListener {

    final Confirm_Satementofaccount_Activity activity;

     ConfirmDialogClickListener(Confirm_Satementofaccount_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogBuilder dialog = new DialogBuilder(activity.context);
        // The builder itself is handed over so the OK handler reads the message at click time,
        // after the user has typed it.
        dialog.setPositiveButton("确定", new DialogOkClickListener(this, dialog));
        dialog.setNegativeButton("取消", new DialogCancelClickListener(this));
        dialog.create().show();
    }
}
