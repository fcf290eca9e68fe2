/*
 * Back button handler for the person detail screen; a tap simply finishes that activity.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final Person_Detail_Activity activity;

    CloseClickListener(Person_Detail_Activity dad){
        this.activity = dad;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
