/*
 * Launches Make_Picking_order_7 in add_material mode from the detail screen, passing the current
 * contacts; that screen's confirm listener returns them with RESULT_OK.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.view.View;

/** 领料单详情添加物料业务操作监听 */
class PickingDetailAddMaterialClickListener implements View.OnClickListener {
    final Picking_Material_Detail_7 activity;

    PickingDetailAddMaterialClickListener(Picking_Material_Detail_7 activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, Make_Picking_order_7.class);
        intent.putExtra("action", "add_material");
        intent.putExtra("shenhe", activity.getCustomer());
        intent.putExtra("kuguan", activity.getFactory());
        intent.putExtra("shenhename", activity.verifyName);
        intent.putExtra("kuguanname", activity.status);
        // Request code 63 marks this launch in the detail activity's result callback;
        // WaitPickingAddMaterialClickListener uses 62 for the same target screen.
        activity.startActivityForResult(intent, 63);
    }
}
