/*
 * Opens the purchase-order detail screen for a tapped order row of
 * Browse_Check_Account_Activity_c. It passes the row id, the activity's status and its states
 * under the keys the other detail launchers in this package use.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.work_table_activity.about_caigou_order.Deal_Caigou_order_Detail_Activity;

class CheckAccountItemClickListener implements AdapterView.OnItemClickListener {

    final Browse_Check_Account_Activity_c activity;

     CheckAccountItemClickListener(Browse_Check_Account_Activity_c activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Prefixing "" makes the extra a String whatever getId returns, so the detail screen can
        // read "ID" as a string here as well.
        intent.putExtra("ID", "" + activity.orderItems.get(position).getId());
        intent.putExtra("status", activity.status);
        intent.putExtra("iStates", activity.states);
        // The position must index orderItems in the order the list shows it.
        intent.setClass(activity, Deal_Caigou_order_Detail_Activity.class);
        activity.startActivity(intent);
    }
}
