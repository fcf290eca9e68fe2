/*
 * Base for the request tasks: on the worker thread it joins the base URL from ShoppingCart with
 * the subclass endpoint, sends params[0] as a GET or otherwise a POST through HttpUtil, and gives
 * any non-empty reply to parseResult before posting message 0 to a main-looper handler.
 * onPreExecute posts message 2 first. request itself returns null, so subclasses keep parsed
 * values in fields and read them back in onPostExecute.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.util.HttpUtil;
import com.prinovex.yilian.mode.Credentials;

import java.util.Arrays;
import java.util.HashMap;

public abstract class BaseTask extends AsyncTask {
	Activity activity;
	String endpoint;
	String method;
	Credentials result;
	ProgressDialog progressDialog;
	/**
	 * Bound to the main looper, so messages sent from request on the worker thread are handled on
	 * the UI thread.
	 */
	protected Handler handler = new TaskHandler(this, Looper.getMainLooper());

	public BaseTask(Activity activity, String method, ProgressDialog dialog) {
		this.activity = activity;
		this.method = method;
		this.progressDialog = dialog;
	}

	public abstract String getEndpoint();

	/**
	 * Only params[0] is sent, so extra maps are ignored and an empty array throws; any method
	 * other than exactly "GET", such as "get" or "POST", becomes a POST.
	 */
	protected Object request(HashMap... params) {
		String jsonResult = null;

		String baseUrl = ShoppingCart.getInstance().getBaseUrl();
		String url = baseUrl + getEndpoint();
		if (method.equals("GET"))
			jsonResult = HttpUtil.getRequest(url, params[0]);
		else
			jsonResult = HttpUtil.postRequest(url, params[0]);

		// A null or empty reply skips both parsing and message 0, which leaves subclass fields at
		// their defaults.
		if (!TextUtils.isEmpty(jsonResult)) {
			parseResult(jsonResult);
			if (handler != null)
				handler.sendEmptyMessage(0);
		}
		return null;
	}

	protected abstract Object parseResult(String json);

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Copying into a HashMap[] lets request take typed maps; an argument that is not a HashMap
		// makes the copy throw ArrayStoreException.
		return request(Arrays.copyOf(params, params.length, HashMap[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (handler != null)
			handler.sendEmptyMessage(2);
	}
}
