package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** 领料申请界面列表项点击监听 */
class PickingOutApplyItemClickListener implements AdapterView.OnItemClickListener {
    final Picking_out_materail_Apply_Activity activity;

    PickingOutApplyItemClickListener(Picking_out_materail_Apply_Activity activity) { this.activity = activity; }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent1 = new Intent();
        // Position indexes listItems directly, so listItems must follow the adapter's order. The extras
        // match the other launches of the list screen.
        intent1.putExtra("iStates", activity.listItems.get(position).getStates());
        intent1.putExtra("title", activity.listItems.get(position).getTitle());
        intent1.putExtra("character", activity.character);
        intent1.setClass(activity, Picking_Material_list01_7.class);
        activity.startActivity(intent1);
    }
}
