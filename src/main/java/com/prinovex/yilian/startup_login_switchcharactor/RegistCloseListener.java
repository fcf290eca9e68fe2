/*
 * Click handler that finishes Regist_Activity without setting a result, returning to the screen
 * beneath it.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.view.View;

class RegistCloseListener implements View.OnClickListener {

	final Regist_Activity registActivity;

	RegistCloseListener(Regist_Activity activity) {
		this.registActivity = activity;
	}

	@Override
	public void onClick(View v) {
		registActivity.finish();
	}

}
