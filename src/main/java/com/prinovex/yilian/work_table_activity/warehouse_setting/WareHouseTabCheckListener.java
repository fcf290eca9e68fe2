/*
 * Turns the checked radio button's id straight into the pager page index, so each tab button's id
 * has to equal its page position.
 */
package com.prinovex.yilian.work_table_activity.warehouse_setting;

import android.widget.RadioGroup;

class WareHouseTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final WareHouse_Setting_Activity activity;

    WareHouseTabCheckListener(WareHouse_Setting_Activity activity)
    {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup arg0, int arg1)
    {
        activity.pager.setCurrentItem(arg1);
    }
}
