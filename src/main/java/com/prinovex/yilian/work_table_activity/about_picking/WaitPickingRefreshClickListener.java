/*
 * Calls submitEdit("1") on WaitPickingListActivity, while WaitPickingStatusZeroClickListener makes
 * the same call with "0".
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;

/** 领料待下达单列表以参数 "1" 提交编辑业务操作监听 */
class WaitPickingRefreshClickListener implements View.OnClickListener {
    final WaitPickingListActivity activity;

    WaitPickingRefreshClickListener(WaitPickingListActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) { activity.submitEdit("1"); }
}
