package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;

/** 领料单详情提交业务操作监听（第一个操作按钮） */
class PickingDetailSubmitSecondClickListener implements View.OnClickListener {
    final Picking_Material_Detail_7 activity;

    PickingDetailSubmitSecondClickListener(Picking_Material_Detail_7 activity) { this.activity = activity; }

    /**
     * Uses buttonList index 0 and an empty reason. get(0) throws IndexOutOfBoundsException if buttonList
     * is empty.
     */
    @Override public void onClick(View v) { activity.operatePicking(activity.buttonList.get(0).getCode(), ""); }
}
