/*
 * Opens the warehouse picker when the warehouse label is tapped, passing the endpoint it should
 * query as the "action" extra.
 */
package com.prinovex.yilian.work_table_activity.inquire_inventory;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.contact.GetWareHouseType;

class WarehouseTypeClickListener implements View.OnClickListener {

    final Inquire_Inventory_Activity activity;

    WarehouseTypeClickListener(Inquire_Inventory_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GetWareHouseType.class);
        intent.putExtra("action", "yum/pickingApply/getWS");
        // The activity's onActivityResult matches request code 27 to read the chosen warehouse.
        activity.startActivityForResult(intent, 27);
    }
}
