/*
 * Opens the purchase-order detail screen for a tapped draft row. It reads the row's id from the
 * activity's rawItems by list position and forwards the activity's title, states and character as
 * extras, along with a fixed "from" marker.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.work_table_activity.about_caigou_order.Deal_Caigou_order_Detail_Activity;

class CaoGaoItemClickListener implements AdapterView.OnItemClickListener {

    final Pro_YeWu_CaoGaoActivity activity;

     CaoGaoItemClickListener(Pro_YeWu_CaoGaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent();
        // The position indexes rawItems directly, so rawItems must stay in the order the list
        // shows; a shorter list throws IndexOutOfBoundsException.
        intent.putExtra("ID", activity.rawItems.get(position).getId());
        intent.putExtra("status", activity.title);
        intent.putExtra("iStates", activity.states);
        // A literal class-name string rather than a class reference, so renaming the activity does
        // not change this value.
        intent.putExtra("from", "Pro_YeWu_CaoGaoActivity");
        intent.putExtra("character", activity.character);
        intent.setClass(activity, Deal_Caigou_order_Detail_Activity.class);
        activity.startActivity(intent);
    }
}
