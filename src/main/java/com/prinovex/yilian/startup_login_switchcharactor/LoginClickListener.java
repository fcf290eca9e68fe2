/*
 * Handles the login button. When enabled, it reads both fields and saves trimmed copies through
 * PrefsHelper. It then checks the network, the username and the password in that order, toasting
 * the first failure. Otherwise it starts EasyLinkLoginTask and disables the button. A click while
 * disabled schedules message 9, which LoginHandler uses to re-enable the button one second later.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.PrefsHelper;
import com.prinovex.yilian.net.EasyLinkLoginTask;

import java.util.HashMap;

class LoginClickListener implements View.OnClickListener {

	final Login_Activity loginActivity;

	LoginClickListener(Login_Activity activity) {
		this.loginActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (loginActivity.enabled) {
			// The raw, untrimmed text is kept for the empty checks and the request, so a username
			// of only spaces passes the check while its trimmed copy saved to PrefsHelper is
			// empty.
			loginActivity.userAlias = loginActivity.usernameInput.getText().toString();
			loginActivity.password = loginActivity.passwordInput.getText().toString();
			
			PrefsHelper.getInstance(loginActivity.context).setLoginName(loginActivity.usernameInput.getText().toString().trim());
			PrefsHelper.getInstance(loginActivity.context).setPassword(loginActivity.passwordInput.getText().toString().trim());
			
			if (!CommonUtil.isNetworkAvailable(loginActivity.context)) {
				Toast.makeText(loginActivity.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
			}
			else if (loginActivity.userAlias.equals("")) {
				Toast.makeText(loginActivity.context, "请填写用户名", Toast.LENGTH_SHORT).show();
			}
			else if (loginActivity.password.equals("")) {
				Toast.makeText(loginActivity.context, "请填写密码", Toast.LENGTH_SHORT).show();
			}
			else {

				ErpRequestParams erpRequestParams = new ErpRequestParams(loginActivity.context);
				HashMap values = erpRequestParams.loginParams(loginActivity.userAlias, loginActivity.password);
				loginActivity.loginTask = new EasyLinkLoginTask(loginActivity.activity, "POST", loginActivity, null);
				loginActivity.loginTask.execute(values);
				loginActivity.enabled = false;
			}
		}
		else {
			loginActivity.handler.sendEmptyMessageDelayed(9, 1000);
		}
	}

}
