/*
 * Closes the confirm dialog without submitting anything, leaving the activity unchanged.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {

    final ConfirmDialogClickListener owner;

     DialogCancelClickListener(ConfirmDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Dismissing is the whole effect, so no request is sent on cancel.
        dialog.dismiss();
    }
}
