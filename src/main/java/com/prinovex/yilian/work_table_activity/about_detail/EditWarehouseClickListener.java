/*
 * Opens the warehouse editor in edit mode, passing along the warehouse shown on the detail screen.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.warehouse_setting.Add_WareHouse_Activity;

class EditWarehouseClickListener implements View.OnClickListener {
    final WareHouse_Detial_Activity activity;

    EditWarehouseClickListener(WareHouse_Detial_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Add_WareHouse_Activity.class);
        // Extra keys match the JSON names read in parseWarehouse. The values are whatever was last
        // parsed, so before the first response they are empty strings; only the ID comes from the
        // launching intent.
        intent.putExtra("action", "edit_mode");
        intent.putExtra("iWhID", activity.warehouseId);
        intent.putExtra("cWhName", activity.warehouseName);
        intent.putExtra("cAddress", activity.warehouseAddress);
        intent.putExtra("cPerson", activity.warehousePerson);
        intent.putExtra("cTelePhone", activity.warehousePhone);
        intent.putExtra("cWhType", activity.warehouseType);
        activity.startActivity(intent);
    }
}
