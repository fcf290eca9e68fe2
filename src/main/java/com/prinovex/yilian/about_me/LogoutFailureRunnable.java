/*
 * Runs on the main thread after a failed logout: closes the progress dialog and shows a short
 * toast, leaving the user on the settings screen.
 */
package com.prinovex.yilian.about_me;

import android.widget.Toast;

class LogoutFailureRunnable implements Runnable {

    final LogoutCallback callback;

    LogoutFailureRunnable(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        Toast.makeText(callback.activity, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
    }

}
