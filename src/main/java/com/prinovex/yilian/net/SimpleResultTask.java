/*
 * Runs a request with no progress dialog and passes the result's nickname to the listener only
 * when result and its nickname are non-null and isRemember is true.
 */
package com.prinovex.yilian.net;

import android.app.Activity;

public class SimpleResultTask extends BaseResultTask {
	SimpleResultListener listener;

	public SimpleResultTask(Activity activity, String method, SimpleResultListener listener) {
		super(activity, method, null);
		this.listener = listener;
	}

	@Override
	protected void deliverResult(String json) {
		if (listener != null && result != null && result.getNickname() != null && result.isRemember())
			listener.onResult(result.getNickname());
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
