/*
 * When the conflict dialog's button is pressed, closes the dialog, clears HomeActivity's stored
 * builder, finishes the home screen and starts Login_Activity.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.content.DialogInterface;
import android.content.Intent;

class ConflictDialogListener implements DialogInterface.OnClickListener {

	HomeActivity homeActivity;

	ConflictDialogListener(HomeActivity activity) {
		this.homeActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		homeActivity.conflictBuilder = null;
		homeActivity.finish();
		Intent intent = new Intent(homeActivity, Login_Activity.class);
		// NEW_TASK combined with CLEAR_TASK removes every activity left in the task, so Back from
		// the login screen cannot return to a previous screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		homeActivity.startActivity(intent);
	}

}
