/*
 * Opens Picking_Material_list01_7 when a row of the out-of-library list is tapped. It passes the
 * row's states and title plus the activity's character, matching the extras the check and apply
 * screens send.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** 领料出库界面列表项点击跳转到领料单列表业务操作监听 */
class PickingLibraryItemClickListener implements AdapterView.OnItemClickListener{
    final Picking_materail_out_the_library activity;

    PickingLibraryItemClickListener(Picking_materail_out_the_library activity) { this.activity = activity; }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent1 = new Intent();
        // position indexes listItems directly, so that list must follow the adapter's order.
        intent1.putExtra("iStates",activity.listItems.get(position).getStates());
        intent1.putExtra("title",activity.listItems.get(position).getTitle());
        intent1.putExtra("character",activity.character );
        intent1.setClass(activity, Picking_Material_list01_7.class);
        activity.startActivity(intent1);
    }
}
