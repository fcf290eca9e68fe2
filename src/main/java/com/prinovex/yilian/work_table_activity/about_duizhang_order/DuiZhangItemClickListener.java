/*
 * Opens Browse_Check_Account_Activity_c for a tapped vendor statement. It carries the statement
 * id, the activity's title under "status" and its state under "iStates".
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DuiZhangItemClickListener implements AdapterView.OnItemClickListener {

    final Pro_YeWu_DuiZhangListActivity activity;

     DuiZhangItemClickListener(Pro_YeWu_DuiZhangListActivity activity) {
        this.activity = activity;
    }

    /**
     * statements is indexed by list position, which holds because refreshItems builds items in
     * statements' order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("ID", activity.statements.get(position).getId());
        intent.putExtra("status", activity.title);
        intent.putExtra("iStates", activity.state);
        // The next screen is the statement browser, not the purchase-order detail the other row
        // listeners open.
        intent.setClass(activity, Browse_Check_Account_Activity_c.class);
        activity.startActivity(intent);
    }
}
