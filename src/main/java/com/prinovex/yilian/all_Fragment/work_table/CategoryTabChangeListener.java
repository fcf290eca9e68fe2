/*
 * Keeps the owner's pager in step with its tabs: the checked radio button's id becomes the page
 * index, so the owner's tab ids must equal page positions.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.widget.RadioGroup;

class CategoryTabChangeListener implements RadioGroup.OnCheckedChangeListener {

    final Fragment_Category_Subtotal_screening owner;


    CategoryTabChangeListener(Fragment_Category_Subtotal_screening owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.viewPager.setCurrentItem(checkedId);
    }



}
