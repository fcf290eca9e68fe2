/*
 * Click handler for UserTypeListActivity that opens HomeActivity and then finishes the role list,
 * so the list is not left beneath it.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.content.Intent;
import android.view.View;

class BackToHomeListener implements View.OnClickListener {

	final UserTypeListActivity userTypeActivity;

	BackToHomeListener(UserTypeListActivity activity) {
		this.userTypeActivity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(userTypeActivity, HomeActivity.class);
		userTypeActivity.startActivity(intent);
		userTypeActivity.finish();
	}

}
