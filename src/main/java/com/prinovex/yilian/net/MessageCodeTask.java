/*
 * Uses BaseResultTask's parsing and progress dialog. On success, when the result is flagged
 * remember and has a nickname, it gives the whole Credentials object to the MessageCodeCallback
 * rather than just the nickname.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 调后台接口获取短信验证码
 */
public class MessageCodeTask extends BaseResultTask {
    MessageCodeCallback messageCodeCallback;
    String tag="GetMessage_Code";
    public MessageCodeTask(Activity activity, String endpoint, MessageCodeCallback callback, ProgressDialog progressDialog) {
        super(activity, endpoint, progressDialog);
        this.messageCodeCallback = callback;
    }
    @Override
    protected void deliverResult(String result) {
        if (messageCodeCallback!= null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
           messageCodeCallback.onCodeReceived(this.result);
        }
    }
    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
