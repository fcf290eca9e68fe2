/*
 * Requests a fixed vendor-statement endpoint. When code is "0", the message string is parsed again
 * as JSON holding totalMoney and a list array, and each entry becomes an OrderItem2 built from its
 * order id, storage time, sum and abstract. onPostExecute gives the listener the items and total.
 * The defaults of "" and an empty list let the guard pass even when nothing was parsed.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.OrderItem2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询供货商信息
 */
public class VendorStatementTask extends BaseTask {
	List items = new ArrayList<OrderItem2>();
	String totalMoney = "";
	VendorStatementListener listener;

	public VendorStatementTask(Activity activity, String method, VendorStatementListener listener, ProgressDialog dialog) {
		super(activity, method, dialog);
		this.listener = listener;
	}

	@Override
	public String getEndpoint() {
		return "yum/vendorStatement/editVendorStatement";
	}

	@Override
	protected Object parseResult(String json) {
		return parseJson(json);
	}

	protected void deliver(String result) {
		// These fields start non-null and JSON parsing here does not set them to null, so in
		// practice only a missing listener stops delivery.
		if (listener != null && totalMoney != null && items != null)
			listener.onStatementLoaded(items, totalMoney);
	}

	protected String parseJson(String json) {
		LogUtil.logDebug("AAA", "jsonResult----" + json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			// msg is local, so the listener never gets the raw message, only what is parsed from
			// it.
			String msg = jsonObj.getString("message");
			String code = jsonObj.getString("code");

			if (code.equals("0")) {
				JSONObject msgObj = new JSONObject(msg);

				totalMoney = msgObj.getString("totalMoney");
				JSONArray jsonArr = msgObj.getJSONArray("list");
				// Items keep array order; if the second of two entries lacks iSum, the exception
				// stops the loop and only the first is kept.
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject obj = (JSONObject) jsonArr.opt(i);
					int iOrderID = obj.getInt("iOrderID");
					String dStorageTime = obj.getString("dStorageTime");
					String iSum = obj.getString("iSum");
					String cAbstract = obj.getString("cAbstract");
					OrderItem2 item = new OrderItem2(iOrderID, dStorageTime, iSum, cAbstract);
					items.add(item);
				}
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
