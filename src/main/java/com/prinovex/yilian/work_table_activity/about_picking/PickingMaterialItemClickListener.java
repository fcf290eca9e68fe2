package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

//单击列表项，携带领料单ID与状态跳转到详情界面
class PickingMaterialItemClickListener implements AdapterView.OnItemClickListener {
    final Picking_Material_list01_7 activity;

    PickingMaterialItemClickListener(Picking_Material_list01_7 activity) { this.activity = activity; }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Position indexes pickingList directly, so pickingList must match the adapter order. Status and
        // state come from the activity, not from the row.
        intent.putExtra("ID", activity.pickingList.get(position).getId()); //领料单ID
        intent.putExtra("status", activity.title);
        intent.putExtra("iStates", activity.state);
        intent.putExtra("character", activity.character);
        intent.setClass(activity, Picking_Material_Detail_7.class);
        activity.startActivity(intent);
    }
}
