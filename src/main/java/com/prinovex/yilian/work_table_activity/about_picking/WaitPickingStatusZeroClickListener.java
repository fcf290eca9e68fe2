/*
 * Calls submitEdit("0") on WaitPickingListActivity, while WaitPickingRefreshClickListener makes
 * the same call with "1".
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;

/** 领料待下达单列表以参数 "0" 提交编辑业务操作监听 */
class WaitPickingStatusZeroClickListener implements View.OnClickListener {
    final WaitPickingListActivity activity;

    WaitPickingStatusZeroClickListener(WaitPickingListActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) { activity.submitEdit("0"); }
}
