/*
 * Forwards a button click to the builder's positive DialogInterface listener, passing the dialog
 * and BUTTON_POSITIVE; the listener field is read at each click.
 */
package com.prinovex.yilian.customView;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonClickListener implements View.OnClickListener {
    final DialogBuilder dialogBuilder;
    final CustomDialog dialog;
    PositiveButtonClickListener(DialogBuilder db, CustomDialog d){ dialogBuilder = db; dialog = d; }
    public void onClick(View v) {
        dialogBuilder.positiveButtonListener.onClick(dialog,
                DialogInterface.BUTTON_POSITIVE);
    }
}
