package com.prinovex.yilian.net;

import android.app.Activity;

public class TextResultTask extends BaseResultTask {
    TextResultCallback callback9;

    public TextResultTask(Activity activity, String endpoint, TextResultCallback callback) {
        super(activity, endpoint, null);
        this.callback9 = callback;
    }

    @Override
    protected void deliverResult(String result) {
        // Same gate as the other result tasks; a failed check means no callback.
        if (callback9 != null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
            callback9.onTextResult(this.result.getNickname());
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
