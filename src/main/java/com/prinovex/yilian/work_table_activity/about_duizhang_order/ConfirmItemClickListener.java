/*
 * Opens the purchase-order detail screen for a tapped row of the confirm list. The row's orderId,
 * the activity's title and its state are carried over as extras.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.work_table_activity.about_caigou_order.Deal_Caigou_order_Detail_Activity;

class ConfirmItemClickListener implements AdapterView.OnItemClickListener {

    final Confirm_Satementofaccount_Activity activity;

     ConfirmItemClickListener(Confirm_Satementofaccount_Activity activity) {
        this.activity = activity;
    }

    /**
     * ID carries the tapped row's orderId. The extra keys match the other launchers of
     * Deal_Caigou_order_Detail_Activity in this package. The position indexes activity.items.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Debug trace only; it fires on every tap before the intent is built.
        LogUtil.logDebug("sunday", "----------c_satementaccount_list");
        Intent intent = new Intent();
        intent.putExtra("ID", activity.items.get(position).getOrderId());
        // The title travels under the "status" key, and the activity's state field under
        // "iStates", so the detail screen sees the same keys as from the other lists.
        intent.putExtra("status", activity.title);
        // The value comes from the activity's state field, not a states field as in the draft
        // listener.
        intent.putExtra("iStates", activity.state);
        intent.setClass(activity, Deal_Caigou_order_Detail_Activity.class);
        activity.startActivity(intent);
    }
}
