/*
 * Opens the order detail screen for a tapped row of the owning activity's item list. It passes the
 * row's id as text, along with two fixed status extras.
 */
package com.prinovex.yilian.customView;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.OrderItem2;
import com.prinovex.yilian.work_table_activity.about_caigou_order.Deal_Caigou_order_Detail_Activity;

class CheckOrderItemClickListener implements AdapterView.OnItemClickListener {

    final Check_Order_format_Activity activity;

    CheckOrderItemClickListener(Check_Order_format_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        Intent intent = new Intent();
        // The id is looked up by list position in activity.items, so that list must line up with
        // the adapter's rows. Whatever getId returns is appended to a StringBuilder, so an id of
        // 42 is sent as the string "42".
        intent.putExtra("ID", (new StringBuilder()).append(((OrderItem2) activity.items.get(position)).getId()).toString());
        intent.putExtra("status", "");
        // From this list, iStates is always "8" and status is always empty text.
        intent.putExtra("iStates", "8");
        intent.setClass(activity, Deal_Caigou_order_Detail_Activity.class);
        activity.startActivity(intent);
    }
}
