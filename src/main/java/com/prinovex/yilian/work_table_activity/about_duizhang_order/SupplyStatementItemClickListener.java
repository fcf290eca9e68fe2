/*
 * Opens Pro_YeWu_DuiZhangListActivity for a tapped statement category of
 * Supply_Check_Account_Activity. It passes that row's state and title.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.OrderItem;

class SupplyStatementItemClickListener implements AdapterView.OnItemClickListener {

    final Supply_Check_Account_Activity activity;

     SupplyStatementItemClickListener(Supply_Check_Account_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // statement must be loaded before taps can occur, and its list elements are cast to
        // mode.OrderItem; any other element type throws ClassCastException.
        intent.putExtra("iStates", ((OrderItem) activity.statement.getList().get(position)).getState());
        intent.putExtra("title", ((OrderItem) activity.statement.getList().get(position)).getTitle());
        // Each tap starts the statement list for one state.
        intent.setClass(activity, Pro_YeWu_DuiZhangListActivity.class);
        activity.startActivity(intent);
    }
}
