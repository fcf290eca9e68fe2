/*
 * Opens Mada_Check_Order_Activity_c with no extras. Supply_Check_Account_Activity attaches it to
 * its "做对账单" add button.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Intent;
import android.view.View;

class OpenMadaCheckClickListener implements View.OnClickListener {

    final Supply_Check_Account_Activity activity;

     OpenMadaCheckClickListener(Supply_Check_Account_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Mada_Check_Order_Activity_c.class);
        activity.startActivity(intent);
    }
}
