/*
 * Flips the tapped row's selected flag, posts message 4 for the count handler and refreshes the
 * adapter so the row redraws.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;
import android.widget.AdapterView;

/**  点击基础项。使其选中与非选中的切换 */
class PickingOrderItemToggleListener implements AdapterView.OnItemClickListener {
    final Make_Picking_order_7 activity;


    PickingOrderItemToggleListener(Make_Picking_order_7 activity) { this.activity = activity; }

    @Override public void onItemClick(AdapterView<?> parent, View view, int counts, long id) {
        if (activity.screenItems.get(counts).isSelected()) activity.screenItems.get(counts).setSelected(false);
        else activity.screenItems.get(counts).setSelected(true);

        // sendEmptyMessage queues the recount instead of running it at once, so the button label
        // updates on a later handler pass.
        activity.screenHandler.sendEmptyMessage(4);
        activity.itemAdapter.notifyDataSetChanged();
    }

}
