package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;

/** 领料单的提交，完成业务操作 */
class PickingDetailSubmitFirstClickListener implements View.OnClickListener {
    final Picking_Material_Detail_7 activity;

    PickingDetailSubmitFirstClickListener(Picking_Material_Detail_7 activity) { this.activity = activity; }

    /**
     * Runs the first button's code with an empty reason. buttonList must hold at least one entry.
     */
    @Override public void onClick(View v) { activity.operatePicking(activity.buttonList.get(0).getCode(), ""); }
}
