/*
 * Opens the add-material screen; entries picked there go into the shared cart and appear here when
 * onResume rebinds the list.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.content.Intent;
import android.view.View;

class OpenAddClickListener implements View.OnClickListener {
    final Ultra_Loss_Settings_Activity activity;
    OpenAddClickListener(Ultra_Loss_Settings_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UltraLoss_Setting_AddActivity.class);
        activity.startActivity(intent);
    }
}
