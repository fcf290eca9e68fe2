/*
 * Opens Activtiy_Xiaoji_Detail from the subtotal fragment's host activity when the bound view is
 * clicked. No extras are attached, so the detail screen gets nothing from this fragment.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.work_table_details.Activtiy_Xiaoji_Detail;

class SubtotalDetailClickListener implements View.OnClickListener{
    final Supply_Yewu_Subtotal_fragment fragment;

    SubtotalDetailClickListener(Supply_Yewu_Subtotal_fragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),Activtiy_Xiaoji_Detail.class);
        fragment.startActivity(intent);
    }
}
