/*
 * Runs a BaseResultTask without a progress dialog and, on success, sends the result's nickname to
 * a ResultCodeCallback; results not flagged remember never reach it.
 */
package com.prinovex.yilian.net;

import android.app.Activity;

public class ResultCodeTask extends BaseResultTask {
    ResultCodeCallback resultCodeCallback;

    public ResultCodeTask(Activity activity, String endpoint, ResultCodeCallback callback) {
        super(activity, endpoint, null);
        this.resultCodeCallback = callback;
    }

    @Override
    protected void deliverResult(String result) {
        if (resultCodeCallback != null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
            resultCodeCallback.onResultCode(this.result.getNickname());
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
