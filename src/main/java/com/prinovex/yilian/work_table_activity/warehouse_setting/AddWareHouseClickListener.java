/*
 * Click handler that starts Add_WareHouse_Activity from the given WareHouse_Setting_Activity and
 * marks the intent with an "action" extra set to "add".
 */
package com.prinovex.yilian.work_table_activity.warehouse_setting;

import android.content.Intent;
import android.view.View;

class AddWareHouseClickListener implements View.OnClickListener
{
    final WareHouse_Setting_Activity activity;

    AddWareHouseClickListener(WareHouse_Setting_Activity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(activity, Add_WareHouse_Activity.class);
        intent.putExtra("action", "add");
        activity.startActivity(intent);
    }
}
