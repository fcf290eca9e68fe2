/*
 * Dialog button handler that dismisses the dialog and clears HomeActivity's removedBuilder. It
 * then finishes HomeActivity and opens Login_Activity in its place.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectDialogListener implements DialogInterface.OnClickListener {

	HomeActivity homeActivity;

	LoginRedirectDialogListener(HomeActivity activity) {
		this.homeActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		homeActivity.removedBuilder = null;
		homeActivity.finish();
		homeActivity.startActivity(new Intent(homeActivity, Login_Activity.class));
	}

}
