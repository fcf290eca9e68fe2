package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.os.Handler;
import android.os.Message;

/**
 * Sets the period of one row from a message and redraws the list. arg2 is the row and arg1 is a
 * zero-based choice stored plus one, so an arg1 of 1 stores 2 and shows the second period name.
 */
class ReloadHandler extends Handler{
    final Ultra_Loss_Settings_Activity activity;
    ReloadHandler(Ultra_Loss_Settings_Activity arg){
        super();
        activity=arg;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.adapter.getLimit(msg.arg2).setCount(msg.arg1 + 1);
        activity.adapter.notifyDataSetChanged();
    }
}
