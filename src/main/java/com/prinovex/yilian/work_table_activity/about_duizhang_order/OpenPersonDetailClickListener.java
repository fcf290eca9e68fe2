/*
 * Opens Person_Detail_Activity for the user stored in the confirm activity's affirmId, and does
 * nothing while that id is empty.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;

class OpenPersonDetailClickListener implements View.OnClickListener {

    final Confirm_Satementofaccount_Activity activity;

     OpenPersonDetailClickListener(Confirm_Satementofaccount_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty affirmId means there is no person to show, so the tap is ignored.
        if (!activity.affirmId.equals("")) {
            Intent intent = new Intent(activity.context, Person_Detail_Activity.class);
            // The detail screen receives the id under the "c_cUserID" key.
            intent.putExtra("c_cUserID", activity.affirmId);
            activity.context.startActivity(intent);
        }
    }
}
