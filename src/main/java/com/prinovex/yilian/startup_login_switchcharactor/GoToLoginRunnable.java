/*
 * Runnable that opens Login_Activity from MainActivity and finishes MainActivity, so pressing back
 * on the login screen does not return to it.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.content.Intent;

class GoToLoginRunnable implements Runnable {

	final MainActivity mainActivity;

	GoToLoginRunnable(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(mainActivity, Login_Activity.class);
		mainActivity.startActivity(intent);
		mainActivity.finish();
	}

}
