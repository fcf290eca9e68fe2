/*
 * Runs a BaseResultTask without a progress dialog and, on success, sends the result's nickname to
 * a TextResultCallback; results not flagged remember never reach it.
 */
package com.prinovex.yilian.net;

import android.app.Activity;

public class TextResultTask extends BaseResultTask {
    TextResultCallback textResultCallback;

    public TextResultTask(Activity activity, String endpoint, TextResultCallback callback) {
        super(activity, endpoint, null);
        this.textResultCallback = callback;
    }

    @Override
    protected void deliverResult(String result) {
        if (textResultCallback != null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
            textResultCallback.onTextResult(this.result.getNickname());
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
