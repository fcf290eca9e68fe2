/*
 * Fetches a class tree from a fixed endpoint and flattens it for a ClassTreeListener. When code is
 * "0", the message string is itself parsed as JSON: its ZZ array becomes NamedId entries in
 * topList, and its FL array is walked recursively into Record lists by depth. onPostExecute then
 * hands the message, topList and the three level lists to the listener, which is called whenever
 * it is set, even if nothing was parsed and message is still null.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.prinovex.yilian.entity.Record;
import com.prinovex.yilian.mode.NamedId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassTreeTask extends BaseTask {
	String message;
	List topList = new ArrayList<NamedId>();
	List levelList1 = new ArrayList<Record>();
	List levelList2 = new ArrayList<Record>();
	List levelList3 = new ArrayList<Record>();
	ClassTreeListener listener;

	public ClassTreeTask(Activity activity, String method, ClassTreeListener listener, ProgressDialog dialog) {
		super(activity, method, dialog);
		this.listener = listener;
	}

	/**
	 * Children are parsed before their parent's Record is built, with the parent's pid passed down
	 * as their parent id; the fifth Record argument is true only for nodes that have a child key.
	 * Example: node A with pid "1" whose child holds node B with pid "5" adds Record(B, 1, 5, 1,
	 * false, false) to levelList2, then Record(A, 0, 1, -1, true, false) to levelList1.
	 */
	private void parseLevel(JSONArray array, int level, int parent) {
		Record record = null;
		int i;
		for (i = 0; i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			String pid = null;
			String name = null;
			try {
				pid = obj.getString("pid");
				name = obj.getString("name");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			if (obj.has("child")) {
				String child;
				try {
					child = obj.getString("child");
					parseLevel(new JSONArray(child), level + 1, Integer.parseInt(pid));
					record = new Record(name, level, Integer.parseInt(pid), parent, true, false);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {

				record = new Record(name, level, Integer.parseInt(pid), parent, false, false);
			}

			// Only depths 0 to 2 have a list, so records built at depth 3 or deeper are not kept.
			if (level == 0) {
				levelList1.add(record);
			} else if (level == 1) {
				levelList2.add(record);
			} else if (level == 2) {
				levelList3.add(record);
			}
		}
	}

	@Override
	public String getEndpoint() {
		return "yum/sysInventoryClass/getSC";
	}

	@Override
	protected Object parseResult(String json) {
		return parseJson(json);
	}

	/**
	 * message is stored before code is checked, so the listener gets it even when code is not "0".
	 * A JSONException partway keeps whatever topList and level entries were already added.
	 */
	protected String parseJson(String json) {
		try {
			JSONObject jsonObj = new JSONObject(json);
			message = jsonObj.getString("message");
			String code = jsonObj.getString("code");
			if (code.equals("0")) {
				JSONObject jsonObj_0 = new JSONObject(message);
				String zz = jsonObj_0.getString("ZZ");
				JSONArray jsonArr = new JSONArray(zz);
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject obj = jsonArr.optJSONObject(i);
					int pid = obj.getInt("pid");
					String name = obj.getString("name");

					NamedId nid = new NamedId(pid, name);
					topList.add(nid);
				}

				String fl = jsonObj_0.getString("FL");

				JSONArray jArray = new JSONArray(fl);

				// Top-level nodes get parent id -1.
				parseLevel(jArray, 0, -1);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The argument is ignored; the listener is called whenever it is set.
	 */
	protected void deliver(String result) {
		if (listener != null)
			listener.onClassTreeLoaded(message, topList, levelList1, levelList2, levelList3);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliver((String) result);
	}
}
