/*
 * Implements EMCallBack; on success it posts a FinishRunnable, built with this callback, to the
 * activity's UI thread because the callback may arrive on another thread.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.app.Activity;

import com.hyphenate.EMCallBack;

/**
 * Finishes the activity on its UI thread once the chat logout has succeeded.
 */
class FinishCallback implements EMCallBack {

	final Activity activity;

	FinishCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new FinishRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
	}
}
