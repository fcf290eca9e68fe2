/*
 * Moves Base_Tab_Activity's pager to the checked button's id, which works because addTabButtons
 * numbers the buttons 0, 1, 2 in page order.
 */
package com.prinovex.yilian.work_table_activity.work_table_details;

import android.widget.RadioGroup;

class BaseTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final Base_Tab_Activity activity;

    BaseTabCheckListener(Base_Tab_Activity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        activity.viewPager.setCurrentItem(arg1);
    }
}
