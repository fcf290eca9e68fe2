/*
 * Dials the number chosen in the dial dialog, then closes the dialog.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.content.DialogInterface;

class CallItemListener implements DialogInterface.OnClickListener {
    final CallClickListener parent;

    CallItemListener(CallClickListener part) {
        this.parent = part;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index in the same array passed to setItems, so tapping the
        // second row dials phoneNumbers[1].
        parent.activity.callPhone(parent.activity.phoneNumbers[which]); //拨打
        dialog.dismiss();
    }
}
