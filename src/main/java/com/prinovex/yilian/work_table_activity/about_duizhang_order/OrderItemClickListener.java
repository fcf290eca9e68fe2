/*
 * Opens the statement-confirmation screen for a tapped row of the waiting-order list. It passes
 * the row's id and the host activity's title and character values as intent extras.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final Wait_Confirm_Order_activity activity;

    OrderItemClickListener(Wait_Confirm_Order_activity order_activity) {
        this.activity = order_activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, Confirm_Satementofaccount_Activity.class);
        // The position is used directly as an index into the activity's items list, so the list's
        // rows must line up one-to-one with that list.
        intent.putExtra("ID", this.activity.items.get(position).getId());
        intent.putExtra("title", this.activity.title);
        intent.putExtra("character", this.activity.character);
        this.activity.startActivity(intent);
    }
}
