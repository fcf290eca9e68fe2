/*
 * Receives the result of the chat login started from Login_Activity. On error it logs the code and
 * shows a toast on the UI thread. On success it loads groups and conversations, sets the nickname
 * and requests the profile. It then saves the push alias and nickname in "userdata" and replaces
 * the login screen with HomeActivity.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.prinovex.yilian.DemoApplication;

class LoginCallback implements EMCallBack {

	final Login_Activity loginActivity;

	LoginCallback(Login_Activity activity) {
		this.loginActivity = activity;
	}

	@Override
	public void onError(int code, final String message) {
		Log.i("Login_Activity", "login: onError: " + code);
		loginActivity.runOnUiThread(new ErrorToastRunnable(this, message));
	}

	@Override
	public void onProgress(int progress, String status) {
		Log.d("Login_Activity", "login: onProgress");
	}

	@Override
	public void onSuccess() {
		Log.d("Login_Activity", "login: onSuccess");

		EMClient.getInstance().groupManager().loadAllGroups();
		EMClient.getInstance().chatManager().loadAllConversations();

		// DemoApplication.currentUsername must be non-null here because trim() is called on it; a
		// failed nick update is only logged and login goes on.
		if (!EMClient.getInstance().updateCurrentUserNick(DemoApplication.currentUsername.trim())) {
			Log.e("Login_Activity", "update current user nick fail");
		}
		DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

		// For example, userAlias "abc" is stored as "abc_yilian".
		final String alias = loginActivity.userAlias + "_yilian";
		SharedPreferences.Editor editor = loginActivity.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
		editor.putString("user_alias", alias);
		editor.putString("user_nickname", loginActivity.userName);
		editor.apply();
		Intent intent = new Intent(loginActivity.context, HomeActivity.class);
		loginActivity.startActivity(intent);
		loginActivity.finish();
	}

}
