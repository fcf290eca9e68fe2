/*
 * Fetches statistics from a fixed endpoint; when code is "0", the message string is itself JSON
 * whose F and V strings are kept. onPostExecute calls the listener whenever it is set, so after a
 * failure it receives a null message and empty values, or whatever was read before the error.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsTask extends BaseTask {
	String message;
	String valueF = "";
	String valueV = "";
	StatisticsListener listener;

	public StatisticsTask(Activity activity, String method, StatisticsListener listener, ProgressDialog dialog) {
		super(activity, method, dialog);
		this.listener = listener;
	}

	@Override
	public String getEndpoint() {
		return "yum/sysUser/getStatistics";
	}

	@Override
	protected Object parseResult(String json) {
		return parseJson(json);
	}

	protected void deliver(String result) {
		if (listener != null)
			listener.onStatisticsLoaded(message, valueF, valueV);
	}

	protected String parseJson(String json) {
		try {
			JSONObject jsonObj = new JSONObject(json);
			String code = jsonObj.getString("code");
			// message is read only inside this branch, so any other code leaves it null. Example:
			// message {"F":"3","V":"7"} gives valueF "3" and valueV "7".
			if (code.equals("0")) {
				message = jsonObj.getString("message");

				JSONObject jsonObj2 = new JSONObject(message);
				valueF = jsonObj2.getString("F");
				valueV = jsonObj2.getString("V");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		deliver((String) result);
	}
}
