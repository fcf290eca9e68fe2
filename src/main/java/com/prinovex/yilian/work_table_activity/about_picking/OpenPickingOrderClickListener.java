/*
 * Starts Make_Picking_order_7 from the picking-apply screen with a plain startActivity and no
 * extras, unlike the add-material launches, which pass an action and contacts and wait for a
 * result.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.view.View;

/** 领料申请界面打开下领料单界面业务操作监听 */
class OpenPickingOrderClickListener implements View.OnClickListener {
    final Picking_out_materail_Apply_Activity activity;

    OpenPickingOrderClickListener(Picking_out_materail_Apply_Activity activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, Make_Picking_order_7.class);
        activity.startActivity(intent);
    }
}
