/*
 * Opens Picking_Material_list01_7 when a row of the check screen's list is tapped. It passes that
 * row's states and title, plus the activity's character, as extras, the same extras the library
 * and apply screens send.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CheckPickingItemClickListener implements AdapterView.OnItemClickListener {
    final Check_Picking_material_Activity activity;

    CheckPickingItemClickListener(Check_Picking_material_Activity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转至领料单列表
        Intent intent1 = new Intent();
        // position indexes examineItems directly, so that list must stay in the adapter's order; a
        // position outside the list throws.
        intent1.putExtra("iStates", activity.examineItems.get(position).getStates());
        intent1.putExtra("title", activity.examineItems.get(position).getTitle());
        intent1.putExtra("character", activity.character);
        intent1.setClass(activity, Picking_Material_list01_7.class);
        activity.startActivity(intent1);
    }
}
