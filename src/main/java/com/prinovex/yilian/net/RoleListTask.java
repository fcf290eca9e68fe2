/*
 * Loads the role list and builds two lists from the response: the user's bound roles and all
 * available roles. It marks each available role whose name matches a bound one, then publishes
 * every available role as (name, number, state), so the RoleListCallback gets one onRoleChosen
 * call per role on the UI thread. When the task ends, the callback also learns whether the server
 * returned code -1. Code 10002 triggers a toast through TaskHandler.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.prinovex.yilian.mode.Credentials;
import com.prinovex.yilian.mode.RoleInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoleListTask extends BaseTask {
    /**
     * Bound roles, each created with state "true"; matched against allRoles by name only.
     */
    ArrayList myRoles = new ArrayList();
    /**
     * Every available role, created with state "false" until markSelectedRoles flips the matches.
     */
    ArrayList allRoles = new ArrayList();

    private RoleListCallback callback;
    boolean sessionInvalid = false;

    public RoleListTask(Activity activity, String endpoint, RoleListCallback callback, ProgressDialog progressDialog) {
        super(activity, endpoint, progressDialog);
        this.callback = callback;
    }

    @Override
    public String getEndpoint() {
        return "yum/sysRole/roleList";
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params is declared Object[]; copying into a HashMap[] gives request its typed array and
        // throws ArrayStoreException if any argument is not a HashMap.
        return executeQuery(Arrays.copyOf(params, params.length, HashMap[].class));
    }

    @Override
    protected Object request(HashMap[] params) {
        // Sends direct request calls through executeQuery too, so both entry points end at the
        // base request.
        return executeQuery(params);
    }

    @Override
    protected Object parseResult(String jsonResult) {
        return parseResponse(jsonResult);
    }

    /**
     * Must call the base request; calling this class's override would loop back here
     * endlessly, since it calls executeQuery.
     */
    protected String executeQuery(HashMap... params) {
        return (String) super.request(params);
    }

    protected void notifyRoleItem(String... progress) {
        if (callback != null) {
            callback.onRoleChosen(progress[0], progress[1], progress[2]);
        }
    }

    /* 标记哪些角色是用户已绑定的*/
    public void markSelectedRoles() {
        // Example: myRoles [A] and allRoles [A, B] leave A "true" and B "false"; the inner break
        // stops at the first match.
        for (int i = 0; i < allRoles.size(); i++) {
            for (int j = 0; j < myRoles.size(); j++) {
                if (((RoleInfo) myRoles.get(j)).getRoleName().equals(((RoleInfo) allRoles.get(i)).getRoleName())) {
                    ((RoleInfo) allRoles.get(i)).setState("true");
                    break;
                }
            }
        }
    }

    protected String parseResponse(String jsonResult) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);

            String message = jsonObject.getString("message");
            String code = jsonObject.getString("code");
            if (code.equals("0")){
                JSONObject json = new JSONObject(message);
                // The values are unused, but getString throws if role or roleName is absent, which
                // skips both role lists.
                json.getString("role");
                json.getString("roleName");
                String myRolesStr = json.getString("myRoles");
                String allRolesStr = json.getString("roles");

                JSONArray myRolesArray = new JSONArray(myRolesStr);
                for (int i = 0; i < myRolesArray.length(); i++) {
                    // optJSONObject yields null for a non-object element; the exception that
                    // follows is caught below, and roles added so far are kept.
                    JSONObject jsonObject1 = myRolesArray.optJSONObject(i);
                    String n = jsonObject1.optString("cRoleName");
                    String v = jsonObject1.optString("cRoleNo");
                    RoleInfo roleInfo = new RoleInfo(n, v, "true");
                    myRoles.add(roleInfo);
                }

                JSONArray allRolesArray = new JSONArray(allRolesStr);
                for (int i = 0; i < allRolesArray.length(); i++) {
                    JSONObject jsonObject1 = allRolesArray.optJSONObject(i);
                    String n = jsonObject1.optString("cRoleName");
                    String v = jsonObject1.optString("cRoleNo");
                    RoleInfo roleInfo = new RoleInfo(n, v, "false");
                    android.util.Log.e("CT",jsonObject1.optString("cRoleName"));
                    android.util.Log.e("CT",jsonObject1.optString("cRoleNo"));
                    allRoles.add(roleInfo);
                }
            }else {
                if (code.equals("-1")) {
                    // Only recorded here; reported to the callback in deliverResult.
                    sessionInvalid = true;
                }
                if (code.equals("10002")) {
                    result = new Credentials(message, code);
                    result.setRemember(false);
                    // Message 4 makes TaskHandler toast this nickname, a fixed notice that the
                    // account is signed in on another device.
                    result.setNickname("您的账号已在其他设备上登录，如不是您本人操作请及时修改密码。");
                    if (!(result.isRemember())) {
                        handler.sendEmptyMessage(4);
                    }
                }
            }
        } catch (Exception e) {
            // Catches every exception, so marking and publishing below still run on whatever was
            // parsed.
            e.printStackTrace();
        }
        markSelectedRoles();

        if (allRoles.size() != 0) {
            for (int index = 0; index < allRoles.size(); index++) {
                RoleInfo temp = (RoleInfo) allRoles.get(index);
                // Each call queues one onProgressUpdate on the UI thread, which forwards the three
                // strings to onRoleChosen.
                publishProgress(new String[]{temp.getRoleName(), temp.getRoleNo(), temp.getState()});
            }
        }
        return null;
    }

    protected void deliverResult(String result) {
        // BaseTask's post-execute step runs before the session flag is reported.
        super.onPostExecute(result);
        if (callback != null) {
            callback.onSessionState(sessionInvalid);
        }
    }

    @Override
    protected void onProgressUpdate(Object[] progresses) {
        notifyRoleItem((String[]) progresses);
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
