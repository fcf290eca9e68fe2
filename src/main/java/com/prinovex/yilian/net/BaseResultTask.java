/*
 * Parses each response with CommonUtil.parseResult into the inherited Credentials result. When
 * that result is not flagged remember, reportFailure posts message 4 so TaskHandler toasts its
 * nickname. After the task ends, onPostExecute calls deliverResult, which passes the nickname to
 * the StringResultCallback only if the result exists, has a nickname and is flagged remember.
 * Subclasses override deliverResult to send the same value to other callbacks.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.prinovex.yilian.util.CommonUtil;

public class BaseResultTask extends BaseTask {
    StringResultCallback callback;

    public BaseResultTask(Activity activity, String endpoint, ProgressDialog progressDialog) {
        super(activity, endpoint, progressDialog);
    }

    public BaseResultTask(Activity activity, String endpoint, StringResultCallback callback, ProgressDialog progressDialog) {
        super(activity, endpoint, progressDialog);
        this.callback = callback;
    }

    @Override
    public String getEndpoint() {
        // The endpoint comes from setEndpoint (the constructor takes the HTTP method), unlike
        // tasks with a fixed path.
        return endpoint;
    }

    @Override
    protected Object parseResult(String jsonResult) {
        return parseResponse(jsonResult);
    }

    public void reportFailure() {
        if (!result.isRemember()) {
            handler.sendEmptyMessage(4);
        }
    }

    protected void deliverResult(String result) {
        // The String parameter shadows the field and is not used; this.result is the Credentials
        // parsed earlier.
        if (callback != null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
            callback.onStringResult(this.result.getNickname());
        }
    }

    protected String parseResponse(String jsonResult) {
        result = CommonUtil.parseResult(jsonResult);
        reportFailure();
        return null;
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
