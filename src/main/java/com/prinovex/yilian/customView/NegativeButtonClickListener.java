/*
 * Forwards a button click to the builder's negative DialogInterface listener, passing the dialog
 * and BUTTON_NEGATIVE; the listener field is read at each click.
 */
package com.prinovex.yilian.customView;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonClickListener implements View.OnClickListener {
    final DialogBuilder dialogBuilder;
    final CustomDialog dialog;
    NegativeButtonClickListener(DialogBuilder db, CustomDialog d){ dialogBuilder = db; dialog = d; }
    public void onClick(View v) {
        dialogBuilder.negativeButtonListener.onClick(dialog,
                DialogInterface.BUTTON_NEGATIVE);
    }
}
