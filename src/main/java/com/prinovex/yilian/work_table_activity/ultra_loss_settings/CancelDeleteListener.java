/*
 * Negative-button handler for the delete confirmation dialog; it only dismisses the dialog and
 * leaves the cart entry untouched.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {

    final DeleteRowListener parent;
    CancelDeleteListener(DeleteRowListener arg) {
        parent=arg;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
