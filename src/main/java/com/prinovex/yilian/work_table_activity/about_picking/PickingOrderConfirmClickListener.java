/*
 * Checks the chosen contacts on the make-order screen and hands them on. In add_material mode they
 * go back to the caller as a result; otherwise they go forward to WaitPickingListActivity.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/** 创建领料单业务操作。点击确定按钮 */
class PickingOrderConfirmClickListener implements View.OnClickListener {
    final Make_Picking_order_7 activity;

    PickingOrderConfirmClickListener(Make_Picking_order_7 activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        // syncSelectedToCache runs before the checks, so the getters below are read after it.
        activity.syncSelectedToCache();

        // The reviewer is checked before the keeper, so one tap reports only the first missing
        // contact and opens nothing.
        if (activity.getReviewerId().equals("")) {
            Toast.makeText(activity.context, "请选择审核人！", Toast.LENGTH_SHORT).show();
        } else if (activity.getKeeperId().equals("")) {
            Toast.makeText(activity.context, "联系库管员！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("shenhe", activity.getReviewerId()); //审核人ID
            intent.putExtra("kuguan", activity.getKeeperId()); //库管员ID
            intent.putExtra("shenhename", activity.getReviewerName());//审核人名
            intent.putExtra("kuguanname", activity.getKeeperName()); //库管员名

            // Both branches finish this activity; the four extra keys are the same ones the
            // add-material listeners send in.
            if (activity.action.equals("add_material")) { //添加物料的情况
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                intent.setClass(activity, WaitPickingListActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }

    }
}
