/*
 * Handler for HomeActivity that runs the alias retries queued by AliasCallback. Message 1001 sends
 * the alias in msg.obj again with aliasCallback, so each new timeout schedules another retry.
 * Message 9 resets the activity's exitPending flag.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

class JPushHandler extends Handler {

	final HomeActivity homeActivity;

	JPushHandler(HomeActivity activity) {
		this.homeActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1001:
				Log.d("JPush", "Set alias in handler.");
				JPushInterface.setAliasAndTags(homeActivity.getApplicationContext(), (String) msg.obj, null, homeActivity.aliasCallback);
				break;

			case 9:
				homeActivity.exitPending = false;
				// falls through to the log below

			default:
				Log.i("JPush", "Unhandled msg - " + msg.what);
		}
	}

}
