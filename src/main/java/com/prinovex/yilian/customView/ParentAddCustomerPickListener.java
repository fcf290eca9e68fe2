/*
 * Opens CustomerListActivity for a result with request code 3, so Parent_Add_Activity can
 * recognise what comes back in its result handler.
 */
package com.prinovex.yilian.customView;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.CustomerListActivity;

class ParentAddCustomerPickListener implements View.OnClickListener {
    final Parent_Add_Activity activity;
    ParentAddCustomerPickListener(Parent_Add_Activity a){ activity = a; }
    public void onClick(View v) {
        Intent intent = new Intent(activity, CustomerListActivity.class);
        activity.startActivityForResult(intent, 3);
    }
}
