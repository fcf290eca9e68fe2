/*
 * Cancel button of the person screen's dial dialog; it dismisses the dialog without making a call.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.content.DialogInterface;

class PhoneCancelListener implements DialogInterface.OnClickListener {
    final PhoneClickListener parent;

    PhoneCancelListener(PhoneClickListener part) {
        this.parent = part;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
