/*
 * Flips the settings screen between normal and edit mode; the flag changes first because
 * toggleEditMode reads it to pick the mode.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.view.View;

class EditToggleListener implements View.OnClickListener{
    final Ultra_Loss_Settings_Activity activity;
    EditToggleListener(Ultra_Loss_Settings_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.editMode=!activity.editMode;
        activity.toggleEditMode();
    }
}
