/*
 * Shows a short toast made of the login-failed string resource followed by the given message.
 * LoginCallback posts it with runOnUiThread so the toast is shown on the UI thread.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.widget.Toast;

import com.prinovex.yilian.R;

class ErrorToastRunnable implements Runnable {

	final LoginCallback loginCallback;
	final String message;

	ErrorToastRunnable(LoginCallback loginCallback, String message) {
		this.loginCallback = loginCallback;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(loginCallback.loginActivity.getApplicationContext(), loginCallback.loginActivity.getString(R.string.Login_failed) + message,
				Toast.LENGTH_SHORT).show();
	}

}
