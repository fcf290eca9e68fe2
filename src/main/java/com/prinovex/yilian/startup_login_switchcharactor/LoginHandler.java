/*
 * Handler for Login_Activity: message 9, queued one second after a click on the disabled login
 * button, sets enabled back to true; other messages are ignored.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {

	Login_Activity loginActivity;

	LoginHandler(Login_Activity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
			case 9:
				loginActivity.enabled = true;
				break;
			default:
				break;
		}
	}

}
