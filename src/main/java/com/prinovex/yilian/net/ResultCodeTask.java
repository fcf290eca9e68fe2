package com.prinovex.yilian.net;

import android.app.Activity;

public class ResultCodeTask extends BaseResultTask {
    ResultCodeCallback callback8;

    public ResultCodeTask(Activity activity, String endpoint, ResultCodeCallback callback) {
        super(activity, endpoint, null);
        this.callback8 = callback;
    }

    @Override
    protected void deliverResult(String result) {
        // Delivers the nickname only when all three gate checks pass; otherwise nothing is called.
        if (callback8 != null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
            callback8.onResultCode(this.result.getNickname());
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
