/*
 * Recounts the selected entries in screenItems and shows the count on the submit button when a
 * message with what 4 arrives; PickingOrderItemToggleListener sends that message after each
 * toggle.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.os.Handler;
import android.os.Message;

/**  统计物料项选中个数业务操作 */
class PickingOrderCountHandler extends Handler {
    final Make_Picking_order_7 activity;

    PickingOrderCountHandler(Make_Picking_order_7 activity) { this.activity = activity; }

    @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other what values are ignored.
        if (msg.what == 4) {  //基础项选中
            int k = 0;
            for (int i = 0; i < activity.screenItems.size(); i++) {
                if (activity.screenItems.get(i).isSelected()) k++;
            }

            activity.submitButton.setText("下领料单(" + k + ")");
        }

    }
}
