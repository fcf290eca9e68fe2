/*
 * Switches the owner fragment's viewPager to the page whose index equals the checked RadioButton
 * id, so those ids have to be valid page indices.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.widget.RadioGroup;

class SummaryTabListener implements RadioGroup.OnCheckedChangeListener {
    final Fragment_Sales_Summary_ owner;

    SummaryTabListener(Fragment_Sales_Summary_ owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.viewPager.setCurrentItem(checkedId);
    }
}
