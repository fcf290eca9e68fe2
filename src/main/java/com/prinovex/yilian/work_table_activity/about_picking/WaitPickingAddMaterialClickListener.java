/*
 * Launches Make_Picking_order_7 in add_material mode from the waiting list, passing the verifier
 * and keeper IDs and names. That screen's confirm listener sends the same four keys back with
 * RESULT_OK under request code 62.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.view.View;

/** 领料单添加物料业务操作监听 */
class WaitPickingAddMaterialClickListener implements View.OnClickListener {
    final WaitPickingListActivity activity;

    WaitPickingAddMaterialClickListener(WaitPickingListActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, Make_Picking_order_7.class);
        intent.putExtra("action", "add_material");
        intent.putExtra("shenhe", activity.verifierId);
        intent.putExtra("kuguan", activity.keeperId);
        intent.putExtra("shenhename", activity.verifierName);
        intent.putExtra("kuguanname", activity.keeperName);
        activity.startActivityForResult(intent, 62);
    }
}
