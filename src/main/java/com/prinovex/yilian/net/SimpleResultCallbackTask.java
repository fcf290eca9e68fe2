/*
 * Runs a BaseResultTask and, once it finishes, hands a nickname to a SimpleResultCallback.
 * onPostExecute casts its argument to String and passes it to deliverResult. That method ignores
 * the string and reads the parsed result field of the base class instead.
 */
package com.prinovex.yilian.net;

import android.app.Activity;

public class SimpleResultCallbackTask extends BaseResultTask {
    SimpleResultCallback simpleResultCallback;

    public SimpleResultCallbackTask(Activity activity, String endpoint, SimpleResultCallback callback) {
        // Passes null to the base class; this class keeps the callback in its own field.
        super(activity, endpoint, null);
        this.simpleResultCallback = callback;
    }

    @Override
    protected void deliverResult(String result) {
        // Only a result with isRemember() true and a non-null nickname reaches the callback;
        // anything else is dropped silently.
        if (simpleResultCallback != null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
            simpleResultCallback.onValueReceived(this.result.getNickname());
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
