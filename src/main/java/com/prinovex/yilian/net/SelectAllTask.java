/*
 * Requests a fixed selectAll endpoint and, on the UI thread, passes the result's nickname to the
 * listener and logs it, but only when result and its nickname are non-null and isRemember is true;
 * otherwise nothing is delivered.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.prinovex.yilian.util.LogUtil;

public class SelectAllTask extends BaseResultTask {
	String tag = "SelectAllTask";
	SelectAllListener listener;

	public SelectAllTask(Activity activity, String method, SelectAllListener listener, ProgressDialog dialog) {
		super(activity, method, dialog);
		this.listener = listener;
	}

	@Override
	public String getEndpoint() {
		return "yum/sysInventoryClass/selectAll";
	}

	@Override
	protected void deliverResult(String json) {
		if (listener != null && result != null && result.getNickname() != null && result.isRemember()) {
			listener.onSelectAllLoaded(result.getNickname());
			LogUtil.logDebug(tag, result.getNickname());
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// deliverResult does not use the cast string.
		deliverResult((String) result);
	}
}
