/*
 * Posts to the fixed easyLinkLogin path. When the response code is "0", it saves the token, role
 * id, role name and user id from the data object into the private "userdata" preferences. The
 * response's message text is kept in a field and, once the task ends, handed to the
 * EasyLinkLoginCallback whatever the code was.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class EasyLinkLoginTask extends BaseTask {
    String message;

    private EasyLinkLoginCallback callback;

    public EasyLinkLoginTask(Activity activity, String endpoint, EasyLinkLoginCallback callback, ProgressDialog progressDialog) {
        super(activity, endpoint, progressDialog);
        this.callback = callback;
    }

    @Override
    public String getEndpoint() {
        return "yum/sysUser/easyLinkLogin";
    }

    @Override
    protected Object parseResult(String jsonResult) {
        return parseLogin(jsonResult);
    }

    protected String parseLogin(String jsonResult) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            // Read first, so the callback still gets it when a later field is missing; if message
            // itself is absent, getString throws and the callback gets null.
            message = jsonObject.getString("message");
            String code=jsonObject.getString("code");
            if(code.equals("0")){
                String data = jsonObject.getString("data");
                // data is read as text and parsed again; Android's getString turns a nested object
                // into its JSON text, so either form works.
                JSONObject json = new JSONObject(data);
                // Each getString throws if its key is absent, so one missing field skips saving
                // all four values.
                String token = json.getString("token");
                String roleId = json.getString("roleId");
                String roleName = json.getString("roleName");
                String cUserID = json.getString("cUserID");
                SharedPreferences preferences = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("user_token", token);
                editor.putString("user_roleId", roleId);
                editor.putString("user_roleName", roleName);
                editor.putString("user_cUserID", cUserID);
                // apply writes asynchronously, but the in-memory preferences hold the new values
                // at once.
                editor.apply();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null; the outcome travels through message and the saved preferences.
        return null;
    }

    protected void deliverResult(String result) {
        if (callback != null) {
            callback.onLoginResult(message);
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
