/*
 * Calls submitEdit("1") on the detail activity, the same call PickingDetailStatusOneClickListener
 * makes; unlike the reset listener, it leaves applyId as it is.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;

/** 领料单详情以参数 "1" 提交编辑业务操作监听 */
class PickingDetailRefreshClickListener implements View.OnClickListener {
    final Picking_Material_Detail_7 activity;

    PickingDetailRefreshClickListener(Picking_Material_Detail_7 activity) { this.activity = activity; }

    @Override public void onClick(View v) { activity.submitEdit("1"); }
}
