package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;

/**
 * Passes the chosen option and the row on to the owner's handler instead of changing data here.
 */
class ItemPickerItemListener implements DialogInterface.OnClickListener {
    final ItemPickerClickListener parent;

    ItemPickerItemListener(ItemPickerClickListener itempickerclicklistener)
    {
        parent = itempickerclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        Log.e("onClick", "which " + i);
        Message message = new Message();
        // arg1 is the index in periodNames and arg2 is the row index; the handler must read them
        // in that order.
        message.arg1 = i;
        message.arg2 = parent.index;
        parent.owner.owner.handler.sendMessage(message);
    }
}
