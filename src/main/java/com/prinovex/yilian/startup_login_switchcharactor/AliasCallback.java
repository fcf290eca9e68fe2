/*
 * Handles the result of a push-service alias and tag request made for HomeActivity. Success and
 * unknown codes are only logged. A 6002 timeout posts message 1001, carrying the same alias, to
 * the activity's handler so the request is sent again.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.prinovex.yilian.util.CommonUtil;

import java.util.Set;

class AliasCallback implements TagAliasCallback {

	HomeActivity homeActivity;

	AliasCallback(HomeActivity activity) {
		this.homeActivity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		switch (code) {
			case 0:
				Log.i("JPush", "Set tag and alias success");

				break;
			case 6002:
				Log.i("JPush", "Failed to set alias and tags due to timeout. Try again after 60s.");

				if (CommonUtil.isNetworkAvailable(homeActivity.getApplicationContext())) {
					// 1000 * 60 ms is a 60 second delay; when the network is down no retry is
					// queued at all.
					homeActivity.handler.sendMessageDelayed(homeActivity.handler.obtainMessage(1001, alias), 1000 * 60);
				} else {
					Log.i("JPush", "No network");
				}
				break;  
			default:
				Log.e("JPush", "Failed with errorCode = " + code);
				break;
		}
	}

}
