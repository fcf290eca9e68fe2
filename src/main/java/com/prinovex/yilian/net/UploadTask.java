/*
 * Uploads local files as one multipart POST to the base URL plus UploadServlet, with the stored
 * cUserID added as a text part. Each map in files supplies a path; uploadFiles turns these into
 * pairs named file0, file1 and so on on the worker thread, and upload sends them through one
 * static HttpClient shared by all instances. onPreExecute shows the progress dialog that upload
 * dismisses. On the UI thread handleResult parses the reply, shows a toast when code is "10001"
 * and gives the listener the data strings joined with commas.
 */
package com.prinovex.yilian.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.prinovex.yilian.R;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadTask extends AsyncTask {

	/**
	 * Name/path pairs rebuilt by uploadFiles on each call.
	 */
	List params = new ArrayList();
	/**
	 * The constructor replaces this list; each element must be a HashMap with a String path entry.
	 */
	ArrayList files = new ArrayList();
	HttpPost post;
	HttpResponse response;
	/**
	 * Static, so once created every UploadTask shares this client and its connection pool.
	 */
	private static DefaultHttpClient httpClient;
	private ProgressDialog dialog;
	UploadListener listener;
	Context context;
	/**
	 * Reply body; it starts as "" and becomes null after a failed upload or with no network.
	 */
	String result = "";

	/**
	 * Builds a default client only to borrow its parameters and scheme registry, then replaces it
	 * with one on a ThreadSafeClientConnManager so the shared instance can serve several tasks at
	 * once. The local params shadows the field.
	 */
	public static synchronized DefaultHttpClient createHttpClient() {
		httpClient = new DefaultHttpClient();

		ClientConnectionManager mgr = httpClient.getConnectionManager();
		HttpParams params = httpClient.getParams();
		// 设置HTTP协议版本
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		// 设置Socket超时时间
		HttpConnectionParams.setSoTimeout(params, 15000);
		// 设置禁用nagle算法
		HttpConnectionParams.setTcpNoDelay(params, true);
		// 设置连接超时时间
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		
		// The first client's manager is read only for its scheme registry.
		httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()), params);
		return httpClient;
	}

	/**
	 * Returns the body only for a 200 reply that has an entity; no network, any other status or an
	 * IOException give null. Every pair's value is used as a file path.
	 */
	public String upload(String requestURL, List params) {
		String result = null;
		// With no network nothing is sent and the dialog is closed at once; dialog is only set by
		// onPreExecute, so this must not run before it.
		if (!CommonUtil.isNetworkAvailable(context)) {
			dialog.dismiss();
			LogUtil.logDebug("AAA", "network not connected");
		} else {
			// Created on the first upload and kept for later tasks.
			if (httpClient == null) {
				httpClient = createHttpClient();
			}
			try {
				post = new HttpPost(requestURL);

				MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				for (int i = 0; i < params.size(); i++) {
					NameValuePair pair = (NameValuePair) params.get(i);

					// Each path becomes a file part named by its pair, e.g. file0 for the first
					// path.
					FileBody paramFile = new FileBody(new File(pair.getValue()));
					reqEntity.addPart(pair.getName(), paramFile);
				}

				// A missing preference gives an empty string, so the cUserID part is added on
				// every upload.
				SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
				String cUserID = preferences.getString("user_cUserID", "");
				StringBody paramString = new StringBody(cUserID);
				reqEntity.addPart("cUserID", paramString);

				post.setEntity(reqEntity);
				post.setHeader("user-agent", "YiLianAndroid");
				response = httpClient.execute(post);

				HttpEntity resEntity = response.getEntity();

				// Only a 200 with a body counts; a 500 reply, for example, logs its status and
				// leaves result null.
				if (resEntity != null && response.getStatusLine().getStatusCode() == 200) {
					dialog.dismiss();
					result = EntityUtils.toString(resEntity);
					resEntity.consumeContent();
				} else {
					dialog.dismiss();
					// A refused upload's body is consumed too, so its pooled connection is released.
					if (resEntity != null)
						resEntity.consumeContent();
					LogUtil.logDebug("AAA", requestURL + "==================>StatusCode" + response.getStatusLine().getStatusCode());
				}

			} catch (IOException e) {
				dialog.dismiss();
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * context is used for the network check, the preferences, the dialog and the toast.
	 */
	public UploadTask(Context context, ArrayList files, UploadListener listener) {
		this.context = context;
		this.files = files;
		this.listener = listener;
	}

	/**
	 * The String arguments are ignored and the pairs come from files; a three-file list gives
	 * file0, file1 and file2.
	 */
	protected final Void uploadFiles(String... params) {
		// Clears pairs from an earlier call so names start again at file0.
		if (this.params != null && this.params.size() > 0)
			this.params.clear();
		for (int i = 0; i < files.size(); i++) {
			String fileName = (String) ((HashMap) files.get(i)).get("path");
			LogUtil.logDebug("AAA", "path----" + fileName);
			BasicNameValuePair pair = new BasicNameValuePair("file" + i, fileName);
			this.params.add(pair);
		}

		String baseUrl = ShoppingCart.getInstance().getBaseUrl();
		String requestURL = baseUrl + "UploadServlet";
		result = upload(requestURL, this.params);
		LogUtil.logDebug("AAA", "httpclient result---" + result);

		return null;
	}

	/**
	 * A null or empty reply skips everything, so the listener is not called after a failed upload.
	 */
	protected void handleResult(Void result) {
		super.onPostExecute(result);

		JSONArray result_imgs = new JSONArray();
		if (this.result != null && !this.result.equals(""))
			try {
				JSONObject objRes = new JSONObject(this.result);
				String msgUpLoad = objRes.getString("message");
				String code = objRes.getString("code");
				// Only code "10001" shows the message toast and reads data; any other code leaves
				// result_imgs empty.
				if (code.equals("10001")) {
					Toast.makeText(context, msgUpLoad, Toast.LENGTH_SHORT).show();

					result_imgs = objRes.getJSONArray("data");
				}

				LogUtil.logDebug("AAA", "result_imgs---" + result_imgs);

				StringBuilder sb = new StringBuilder();
				// Joins entries with commas and no trailing comma, so data ["a.jpg","b.jpg"]
				// yields "a.jpg,b.jpg".
				for (int i = 0; i < result_imgs.length(); i++) {
					String img = (String) result_imgs.opt(i);
					LogUtil.logDebug("AAA", "img--" + img);
					if (i == result_imgs.length() - 1)
						sb.append(img);
					else
						sb.append(img + ",");
				}
				// Reached for any reply that parses, so a code other than "10001" delivers an
				// empty string; a reply missing message or code throws first and delivers nothing.
				if (listener != null)
					listener.onUploaded(sb.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// uploadFiles does not read these values.
		return uploadFiles((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Void) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Created before doInBackground runs, so upload always finds a dialog; setCancelable lets
		// the back key close it.
		dialog = ProgressDialog.show(context, "\u52aa\u529b\u4e0a\u4f20\u4e2d", context.getString(R.string.complete_required_info));
		dialog.setCancelable(true);
	}
}
