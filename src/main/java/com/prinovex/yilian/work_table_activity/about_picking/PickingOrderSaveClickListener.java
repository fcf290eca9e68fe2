/*
 * Stores the remark field's text in filterCode before calling loadScreenData, so the filter is set
 * first.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;

/** 读取筛选输入并重新加载列表 */
class PickingOrderSaveClickListener implements View.OnClickListener {
    final Make_Picking_order_7 activity;

    PickingOrderSaveClickListener(Make_Picking_order_7 activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        activity.filterCode = activity.getRemarkEdit().getText().toString();
        activity.loadScreenData();
    }
}
