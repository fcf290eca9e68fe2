/*
 * Runs a request with no progress dialog and, on the UI thread, passes the nickname of the
 * Credentials result to the listener when a listener is set and the nickname is non-null.
 */
package com.prinovex.yilian.net;

import android.app.Activity;

public class CallbackTask extends BaseResultTask {
	CallbackListener listener;

	public CallbackTask(Activity activity, String method, CallbackListener listener) {
		super(activity, method, null);
		this.listener = listener;
	}

	@Override
	protected void deliverResult(String json) {
		if (listener != null && result.getNickname() != null)
			listener.onResult(result.getNickname());
	}

	@Override
	protected void onPostExecute(Object result) {
		// deliverResult does not use the cast string; it reads the result field instead.
		deliverResult((String) result);
	}
}
