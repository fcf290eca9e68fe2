/*
 * Runs the login screen and a chain of sign-in steps. onCreate fills the inputs from PrefsHelper
 * and attaches the clear and login listeners. onLoginResult receives the first server result, and
 * on the success text it starts a GET of yum/sysUser/getUserInfo with this activity passed as the
 * callback. onStringResult parses that user record into fields and keeps the icon and user name in
 * "userdata". It then either logs into the Easemob chat client, when both Easemob credentials are
 * present, or stores the alias and opens HomeActivity.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.EasyLinkLoginCallback;
import com.prinovex.yilian.net.EasyLinkLoginTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.util.PrefsHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Login_Activity extends Activity implements StringResultCallback, EasyLinkLoginCallback {
    final private String TAG = "Login_Activity";
    ImageButton clearButton;
    Button loginButton;
    EditText usernameInput, passwordInput;
    Context context;
    Activity activity;
    EasyLinkLoginTask loginTask;
    InputMethodManager inputMethodManager;
    boolean enabled = true;
    BaseResultTask request;
    String userAlias;
    Handler handler = new LoginHandler(this);
    /**
     * The parsed user fields start as empty strings, so the emptiness checks in onStringResult
     * still work when parsing stops early.
     */
    String userId = "", userName = "", mobileNo = "", email = "", tel = "", address = "", company = "",
            roleNo = "", audit = "", stop = "", star = "", icon = "", easemobName = "", easemobPassword = "";

    /**
     * Reads each key with getString, in order. The first missing key throws a JSONException, which
     * is caught and printed; later fields then keep their previous values and nothing is written
     * to preferences. Invalid JSON in result fails the same way, before any field changes.
     */
    void parseUserInfo(String result) {
        try {
            JSONObject theJSONObject = new JSONObject(result);
            userId = theJSONObject.getString("cUserID");
            userName = theJSONObject.getString("cUserName");
            mobileNo = theJSONObject.getString("cMobileNo");
            email = theJSONObject.getString("cEmail");
            tel = theJSONObject.getString("cTel");
            address = theJSONObject.getString("cAddress");
            company = theJSONObject.getString("cCompany");
            roleNo = theJSONObject.getString("cRoleNo");
            audit = theJSONObject.getString("bAudit");
            stop = theJSONObject.getString("bStop");
            star = theJSONObject.getString("star");
            icon = theJSONObject.getString("cUserIcon");
            easemobName = theJSONObject.getString("cEasemobName");
            easemobPassword = theJSONObject.getString("cEasemobPassword");

            // Of the parsed values only the icon and user name are persisted, and apply() writes
            // them asynchronously.
            SharedPreferences prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = prefs.edit();

            editor.putString("cUserIcon", icon);
            editor.putString("cUserName", userName);

            editor.apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android creates activities through a public no-argument constructor.
     */
    public Login_Activity() {

    }

    public void click_register(View v) {
        startActivity(new Intent(context, Regist_Activity.class));
    }

    /**
     * After the normal back handling, System.exit(0) ends the whole process, not just this
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.exit(0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        context = this;
        activity = this;

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(R.layout.real_activity_login);

        loginButton = (Button) findViewById(R.id.btn_login);
        usernameInput = (EditText) findViewById(R.id.et_username);
        passwordInput = (EditText) findViewById(R.id.et_password);
        clearButton = (ImageButton) findViewById(R.id.btn_clear);

        setProgressBarVisibility(true);
        // Prefills the last saved login name and password.
        usernameInput.setText(PrefsHelper.getInstance(context).getLoginName());
        passwordInput.setText(PrefsHelper.getInstance(context).getPassword());

        clearButton.setOnClickListener(new ClearInputListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers the case where no login task was ever stored; cancel(true) allows
        // a running task to be interrupted.
        if (loginTask != null) {
            loginTask.cancel(true);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Login_Activity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("Login_Activity");
        MobclickAgent.onResume(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    private void loginEasemob(final String easemobName, String cEasemobPassword) {
        // DemoDBManager返回单例的实例
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(easemobName);
        // call login method
        Log.d(TAG, "EMClient.getInstance().login");
        // The login outcome goes to a LoginCallback built on this activity; it is not returned
        // from this method.
        EMClient.getInstance().login(easemobName, cEasemobPassword, new LoginCallback(this));

    }

    String password;

    /**
     * For example, parsed values "u1" and "p1" for cEasemobName and cEasemobPassword lead to
     * loginEasemob("u1", "p1"). If either value is empty, including when parsing failed before
     * those keys, the alias is stored and HomeActivity opens directly.
     */
    @Override
    public void onStringResult(String result) {
        LogUtil.logDebug("AAA", "Login_Activity content received");

        parseUserInfo(result);

        LogUtil.logDebug("AAA", "cEasemobName---" + easemobName);

        if (!easemobName.equals("") && !easemobPassword.equals("")) {
            loginEasemob(easemobName, easemobPassword);
        } else {
            Intent homeIntent = new Intent(context, HomeActivity.class);
            // HomeActivity reads the alias, userAlias with the suffix "_yilian", from "userdata".
            getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putString("user_alias", userAlias + "_yilian").apply();
            startActivity(homeIntent);
            // Finishing removes the login screen from the back stack once the home screen starts.
            finish();

        }

    }

    /**
     * There are three outcomes: null is only logged, the exact success text starts the user-info
     * request, and any other text is shown to the user as a toast.
     */
    @Override
    public void onLoginResult(String result) {
        if (result == null) {
            LogUtil.log("loging", "服务器登录出现问题");
        } else if (result.equals("登录成功")) {
            // This activity implements StringResultCallback and passes itself to the task as that
            // callback, along with the GET method.
            request = new BaseResultTask(this, "GET", this, null);

            request.setEndpoint("yum/sysUser/getUserInfo");
            // The request carries one parameter map built by UserRequestParams.
            request.execute(new HashMap[]{new UserRequestParams(this).userIdParams()});
        } else {
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
        }
    }
}
