/*
 * Opens Person_Detail_Activity with the activity's customer, read at click time and passed as the
 * c_cUserID extra; LookupOrderAltUserDetailListener sends factory instead.
 */
package com.prinovex.yilian.customView;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;

class LookupOrderUserDetailListener implements View.OnClickListener {
    final Look_up_order_Parent_Activity activity;
    LookupOrderUserDetailListener(Look_up_order_Parent_Activity a){ activity = a; }
    public void onClick(View v) {
        Intent intent = new Intent(activity, Person_Detail_Activity.class);
        intent.putExtra("c_cUserID", activity.customer);
        activity.startActivity(intent);
    }
}
