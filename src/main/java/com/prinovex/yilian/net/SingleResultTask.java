/*
 * Runs a request with an optional progress dialog and, on the UI thread, hands the result's
 * username to the listener.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

public class SingleResultTask extends BaseResultTask {
	SingleResultListener listener;

	public SingleResultTask(Activity activity, String method, SingleResultListener listener, ProgressDialog dialog) {
		super(activity, method, dialog);
		this.listener = listener;
	}

	@Override
	protected void deliverResult(String json) {
		// The guard checks the nickname, not the username, so a null username can still be passed
		// whenever the nickname is set and isRemember is true.
		if (listener != null && result != null && result.getNickname() != null && result.isRemember())
			listener.onResult(result.getUsername());
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
