/*
 * Forwards a tap on the logout button to MeSettingActivity.logout, which shows progress and starts
 * the SDK logout.
 */
package com.prinovex.yilian.about_me;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {

    final MeSettingActivity activity;

    LogoutClickListener(MeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logout();
    }

}
