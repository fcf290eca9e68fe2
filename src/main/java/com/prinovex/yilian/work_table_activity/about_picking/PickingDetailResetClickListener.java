/*
 * Sets applyId to an empty string and then calls submitEdit("1"); the clear has to come first for
 * submitEdit to see the empty value.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;

/** 清空申请单ID后以参数 "1" 提交编辑业务操作监听 */
class PickingDetailResetClickListener implements View.OnClickListener {
    final Picking_Material_Detail_7 activity;

    PickingDetailResetClickListener(Picking_Material_Detail_7 activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        activity.applyId = "";
        activity.submitEdit("1");
    }
}
