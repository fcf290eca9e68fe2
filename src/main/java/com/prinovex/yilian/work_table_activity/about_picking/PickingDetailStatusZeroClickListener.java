/*
 * Calls submitEdit("0") on the detail activity, where the refresh and status-one listeners make
 * the same call with "1".
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;

/** 领料单详情以参数 "0" 提交编辑业务操作监听 */
class PickingDetailStatusZeroClickListener implements View.OnClickListener {
    final Picking_Material_Detail_7 activity;

    PickingDetailStatusZeroClickListener(Picking_Material_Detail_7 activity) { this.activity = activity; }

    @Override public void onClick(View v) { activity.submitEdit("0"); }
}
