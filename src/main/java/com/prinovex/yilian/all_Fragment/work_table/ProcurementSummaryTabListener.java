/*
 * Moves the owner's pager to the page whose index equals the checked radio button's id, so tab ids
 * must match page positions.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.widget.RadioGroup;

class ProcurementSummaryTabListener implements RadioGroup.OnCheckedChangeListener {

    final Fragment_Procurement_Summary_ owner;

    ProcurementSummaryTabListener(Fragment_Procurement_Summary_ owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.viewPager.setCurrentItem(checkedId);
    }
}
