/*
 * Receives taps on rows of the inventory list; the inventory activity registers it in onCreate,
 * passing itself in.
 */
package com.prinovex.yilian.work_table_activity.inquire_inventory;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final Inquire_Inventory_Activity activity;

    ItemClickListener(Inquire_Inventory_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
