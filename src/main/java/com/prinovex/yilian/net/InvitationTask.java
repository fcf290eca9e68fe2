/*
 * Calls the fixed invitation path and reduces the response to its message field. That field is
 * handed to the InvitationCallback once the task ends; the response code is never examined.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationTask extends BaseTask {
    /**
     * Starts empty, so the callback gets an empty string when the response is not valid JSON or
     * lacks message.
     */
    String message = "";

    InvitationCallback callback;

    public InvitationTask(Activity activity, String endpoint, InvitationCallback callback, ProgressDialog progressDialog) {
        super(activity, endpoint, progressDialog);
        this.callback = callback;
    }

    @Override
    public String getEndpoint() {
        return "yum/sysUser/invitation";
    }

    @Override
    protected Object parseResult(String jsonResult) {
        return parseMessage(jsonResult);
    }

    protected void deliverResult(String result) {
        if (callback != null && message != null) {
            callback.onMessageReceived(message);
        }
    }


    /**
     * Returns null; only the message field carries the outcome.
     */
    protected String parseMessage(String jsonResult) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            message = jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }

}
