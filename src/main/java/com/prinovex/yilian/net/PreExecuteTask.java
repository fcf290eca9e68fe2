/*
 * Runs a request with no progress dialog and hands the result's nickname, together with a
 * caller-set position, to the listener only when result and its nickname are non-null and
 * isRemember is true.
 */
package com.prinovex.yilian.net;

import android.app.Activity;

public class PreExecuteTask extends BaseResultTask {
	int position;
	PreExecuteListener listener;

	public PreExecuteTask(Activity activity, String method, PreExecuteListener listener) {
		super(activity, method, null);
		this.listener = listener;
	}

	/**
	 * Set this before execute; the value is only echoed back to the listener.
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	@Override
	protected void onPostExecute(Object object) {
		if (listener != null && result != null && result.getNickname() != null && result.isRemember())
			listener.onPreExecute(result.getNickname(), position);
	}
}
