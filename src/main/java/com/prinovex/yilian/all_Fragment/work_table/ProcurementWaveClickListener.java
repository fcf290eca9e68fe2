/*
 * On click, opens Activity_Price_Wave_Detail_Activity from the owner fragment and passes a fixed
 * title string under the "title" extra. The owner's activity is the intent's context, so the owner
 * must be attached when clicked.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.work_table_details.Activity_Price_Wave_Detail_Activity;

class ProcurementWaveClickListener implements View.OnClickListener {
    final Fragment_Price_Wave owner;


    ProcurementWaveClickListener(Fragment_Price_Wave owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), Activity_Price_Wave_Detail_Activity.class);
        intent.putExtra("title", "采购价格波动");
        owner.startActivity(intent);
    }
}
