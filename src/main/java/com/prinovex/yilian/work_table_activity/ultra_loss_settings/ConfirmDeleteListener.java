/*
 * Positive-button handler for the delete dialog that asks the settings activity to delete the cart
 * entry at the captured row on the server.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.content.DialogInterface;

import com.prinovex.yilian.http.ShoppingCart;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteRowListener parent;
    final int position;
    ConfirmDeleteListener(DeleteRowListener listener,int pos) {
        parent=listener;
        position=pos;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // Id and getUrl are read from the cart entry here, but the entry itself is removed
            // only when the server reply arrives in onResultIndexed.
            parent.adapter.owner.deleteLimit("" + ShoppingCart.getInstance().getEntry(position).getId(), ShoppingCart.getInstance().getEntry(position).getUrl(),position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogInterface.dismiss();
    }
}
