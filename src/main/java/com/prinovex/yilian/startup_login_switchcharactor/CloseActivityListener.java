/*
 * Click handler that only finishes UserTypeListActivity, returning to the screen below without
 * opening HomeActivity.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {

	final UserTypeListActivity userTypeActivity;

	CloseActivityListener(UserTypeListActivity activity) {
		this.userTypeActivity = activity;
	}

	@Override
	public void onClick(View v) {
		userTypeActivity.finish();
	}

}
