/*
 * Handles the Cancel button of the dial dialog built by CallClickListener; it only dismisses the
 * dialog, so no call is made.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.content.DialogInterface;

class CallCancelListener implements DialogInterface.OnClickListener {
    final CallClickListener parent;

    CallCancelListener(CallClickListener part) {
        this.parent = part;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
