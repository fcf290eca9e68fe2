/*
 * Handles the dialog's OK button: it submits the activity's second button type with the typed
 * message as the note, then closes the dialog.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.DialogInterface;

import com.prinovex.yilian.customView.DialogBuilder;

class DialogOkClickListener implements DialogInterface.OnClickListener {

    final ConfirmDialogClickListener owner;
    final DialogBuilder dialog;

     DialogOkClickListener(ConfirmDialogClickListener owner, DialogBuilder dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The message is read when OK is pressed, and the submit is started before the dialog is
        // dismissed, so the typed text is already captured.
        owner.activity.submitOperation(owner.activity.buttons.get(1).getType(), dialog.getMessage());
        dialogInterface.dismiss();
    }
}
