/*
 * Runs a BaseResultTask without a progress dialog and, on success, sends the result's nickname to
 * a StringValueCallback; results not flagged remember never reach it.
 */
package com.prinovex.yilian.net;

import android.app.Activity;

public class StringValueTask extends BaseResultTask {
    StringValueCallback stringValueCallback;

    public StringValueTask(Activity activity, String endpoint, StringValueCallback callback) {
        super(activity, endpoint, null);
        this.stringValueCallback = callback;
    }

    @Override
    protected void deliverResult(String result) {
        if (stringValueCallback != null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
            stringValueCallback.onStringValue(this.result.getNickname());
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
