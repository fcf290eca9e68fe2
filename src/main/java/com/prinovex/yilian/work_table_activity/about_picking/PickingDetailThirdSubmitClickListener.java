/*
 * Runs operatePicking with the second button's code and an empty reason; buttonList.get(1) throws
 * IndexOutOfBoundsException when fewer than two buttons exist.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;

/** 领料单详情提交业务操作监听（第二个操作按钮） */
class PickingDetailThirdSubmitClickListener implements View.OnClickListener {
    final Picking_Material_Detail_7 activity;

    PickingDetailThirdSubmitClickListener(Picking_Material_Detail_7 activity) { this.activity = activity; }

    @Override public void onClick(View v) { activity.operatePicking(activity.buttonList.get(1).getCode(), ""); }
}
