/*
 * Opens Person_Detail_Activity for the activity's factory value, which it passes under the
 * c_cUserID extra.
 */
package com.prinovex.yilian.customView;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;

class LookupOrderAltUserDetailListener implements View.OnClickListener {
    final Look_up_order_Parent_Activity activity;
    LookupOrderAltUserDetailListener(Look_up_order_Parent_Activity a){ activity = a; }
    public void onClick(View v) {
        Intent intent = new Intent(activity, Person_Detail_Activity.class);
        // factory is read at click time, not when the listener is built.
        intent.putExtra("c_cUserID", activity.factory);
        activity.startActivity(intent);
    }
}
