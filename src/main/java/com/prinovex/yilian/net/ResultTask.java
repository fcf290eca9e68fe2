/*
 * Parses the response through BaseResultTask and, on success, hands the result's password and
 * username fields to a ResultCallback. It adds an index when one was supplied at construction.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

public class ResultTask extends BaseResultTask {
    ResultCallback resultCallback;
    /**
     * -1 means no index; only the second constructor overwrites it.
     */
    int index = -1;

    public ResultTask(Activity activity, String endpoint, ResultCallback callback, ProgressDialog progressDialog) {
        super(activity, endpoint, progressDialog);
        this.resultCallback = callback;
    }

    public ResultTask(Activity activity, String endpoint, ResultCallback callback, ProgressDialog progressDialog, int index) {
        super(activity, endpoint, progressDialog);
        this.resultCallback = callback;
        this.index = index;
    }

    @Override
    protected void deliverResult(String result) {
        if (resultCallback != null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
            // Example: index 3 gives onResultIndexed(password, username, 3); a caller that passes
            // -1 explicitly gets onResultPair.
            if (index == -1)
                resultCallback.onResultPair(this.result.getPassword(), this.result.getUsername());
            else
                resultCallback.onResultIndexed(this.result.getPassword(), this.result.getUsername(), index);
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
