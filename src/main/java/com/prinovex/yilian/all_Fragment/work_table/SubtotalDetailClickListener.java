/*
 * On click, starts Activity_Xiaoji_M_Detail with no extras. The intent is built from the owner
 * fragment's activity and started through the owner, so the owner must be attached when clicked.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.work_table_details.Activity_Xiaoji_M_Detail;

class SubtotalDetailClickListener implements View.OnClickListener {
    final Fragment_Category_Subtotal_screening owner;


    SubtotalDetailClickListener(Fragment_Category_Subtotal_screening owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), Activity_Xiaoji_M_Detail.class);
        owner.startActivity(intent);
    }
}
