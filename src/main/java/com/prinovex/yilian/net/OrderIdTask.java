/*
 * Sends a request to an endpoint the caller sets, stores the reply's message and, when code is
 * "0", the orderID from its data object. On the UI thread the listener gets the raw message if
 * pageName equals "Check_Order_format_Activity", and the order id otherwise; the order id stays ""
 * when the reply has none.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.prinovex.yilian.util.LogUtil;

import org.json.JSONObject;

public class OrderIdTask extends BaseTask {
	String message;
	String orderId = "";
	String pageName = "";
	OrderIdListener listener;

	public OrderIdTask(Activity activity, String method, OrderIdListener listener, ProgressDialog dialog) {
		super(activity, method, dialog);
		this.listener = listener;
	}

	/**
	 * Returns whatever setEndpoint stored, which is null until it is called, so setEndpoint must
	 * run before execute.
	 */
	@Override
	public String getEndpoint() {
		return endpoint;
	}

	@Override
	public void setEndpoint(String endpoint) {
		super.setEndpoint(endpoint);
	}

	@Override
	protected Object parseResult(String json) {
		return parseJson(json);
	}

	// 选择设置pageName
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	protected String parseJson(String json) {
		try {
			JSONObject jsonObj = new JSONObject(json);
			message = jsonObj.getString("message");
			String code = jsonObj.getString("code");
			if (code.equals("0")) {
				String data = jsonObj.getString("data");
				JSONObject objD = new JSONObject(data);

				if (objD.has("orderID"))
					orderId = objD.getString("orderID");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.logDebug("sunday", "---orderID----" + orderId);
		return null;
	}

	protected void deliver(String result) {
		// message stays null when there was no reply or the reply was not a JSON object, and then
		// nothing is delivered.
		if (listener != null && message != null) {
			if (pageName.equals("Check_Order_format_Activity"))
				listener.onOrderIdLoaded(message);
			else
				listener.onOrderIdLoaded(orderId);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliver((String) result);
	}
}
