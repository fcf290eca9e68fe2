/*
 * Opens Wait_Confirm_Order_activity for a tapped statement category. It passes the row's state and
 * title and the activity's character, the three extras that screen reads in onCreate.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StatementItemClickListener implements AdapterView.OnItemClickListener {

    final Check_Statement_of_account_Activity activity;

     StatementItemClickListener(Check_Statement_of_account_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity, Wait_Confirm_Order_activity.class);
        // The position must index activity.items in the order the list shows.
        intent.putExtra("iStates", activity.items.get(position).getState());
        intent.putExtra("title", activity.items.get(position).getTitle());
        // character comes from the activity, not the row, so every row forwards the same value.
        intent.putExtra("character", activity.character);
        activity.startActivity(intent);
    }
}
