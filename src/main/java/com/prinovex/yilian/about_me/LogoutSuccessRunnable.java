/*
 * Runs on the main thread after logout succeeds: closes the progress dialog, opens the login
 * screen, finishes the home screen through its static instance, clears all cached data and finally
 * finishes the settings screen.
 */
package com.prinovex.yilian.about_me;

import android.content.Intent;

import com.prinovex.yilian.startup_login_switchcharactor.HomeActivity;
import com.prinovex.yilian.startup_login_switchcharactor.Login_Activity;

class LogoutSuccessRunnable implements Runnable {

    final LogoutCallback callback;

    LogoutSuccessRunnable(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        callback.activity.startActivity(new Intent(callback.activity, Login_Activity.class));
        HomeActivity.instance.finish();
        callback.activity.cacheManager.clearAll(callback.activity.context);
        callback.activity.finish();
    }

}
