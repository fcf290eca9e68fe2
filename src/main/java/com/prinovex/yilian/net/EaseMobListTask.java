/*
 * Runs a BaseResultTask without a progress dialog and sends a successful result's nickname to an
 * EaseMobListCallback in place of the base StringResultCallback. The same checks apply, so a
 * result not flagged remember goes to the toast path and never reaches the callback.
 */
package com.prinovex.yilian.net;

import android.app.Activity;

public class EaseMobListTask extends BaseResultTask {
    EaseMobListCallback easeMobListCallback;
    public EaseMobListTask(Activity activity, String endpoint, EaseMobListCallback callback) {
        super(activity, endpoint, null);
        this.easeMobListCallback = callback;
    }

    @Override
    protected void deliverResult(String result) {
        if (easeMobListCallback!= null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
            easeMobListCallback.EaseMobList_onPostExe(this.result.getNickname());
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
