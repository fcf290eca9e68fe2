/*
 * Click handler that empties Login_Activity's username field and leaves the password field as it
 * is.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.view.View;

class ClearInputListener implements View.OnClickListener {

	final Login_Activity loginActivity;

	ClearInputListener(Login_Activity activity) {
		this.loginActivity = activity;
	}

	@Override
	public void onClick(View v) {
		loginActivity.usernameInput.setText("");
	}

}
