/*
 * Receives the chat SDK's logout outcome and hands success or error to a runnable posted with
 * runOnUiThread, so the progress dialog and activity are touched on the main thread whichever
 * thread calls back; progress reports are ignored.
 */
package com.prinovex.yilian.about_me;

import android.app.ProgressDialog;

import com.hyphenate.EMCallBack;

class LogoutCallback implements EMCallBack {

    final ProgressDialog dialog;

    final MeSettingActivity activity;

    LogoutCallback(MeSettingActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new LogoutSuccessRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {}

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new LogoutFailureRunnable(this));
    }

}
