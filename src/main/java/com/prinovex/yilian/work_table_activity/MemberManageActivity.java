/*
 * Shows the users returned by the getUserRoles endpoint. Each onResume starts a GET with the user
 * id parameters, and the reply comes to onStringResult. That method empties members, parses the
 * grouped JSON into MemberInfo objects and sets a new UserListAdapter. members is created once in
 * onCreate and reused across reloads.
 */
package com.prinovex.yilian.work_table_activity;

import android.os.Bundle;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.MemberManage_AddActivity;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter.UserListAdapter;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.entity.MemberInfo;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberManageActivity extends Parent_root_Activity implements
		StringResultCallback {

	ListView listView;
	/**
	 * MemberInfo entries from the last reply, all groups together, in reply order.
	 */
	ArrayList members;

	BaseResultTask loadTask;

	@Override
	public void onStringResult(String response) {
		LogUtil.logDebug("AAA", "MemberManager content---" + response);

		// Cleared before parsing so that a reload replaces the old entries instead of adding to
		// them.
		if (members != null && members.size() > 0) {
			members.clear();
		}

		parseMembers(response);
		LogUtil.logDebug("AAA", "MemberManager list---" + members);

		UserListAdapter memberListAdapter = new UserListAdapter(members, this,
				listView, this);
		listView.setAdapter(memberListAdapter);

	}

	/**
	 * Expects a JSON array of groups, each with value, name and data, where data is a string that
	 * holds a JSON array of users; a group whose data is "" is skipped. Every user key except
	 * bStop is required, and bStop defaults to "". A JSONException ends parsing and keeps the
	 * members added so far.
	 */
	void parseMembers(String response) {
		JSONArray array;
		JSONObject object;
		JSONArray dataArray;
		JSONObject dataObject;
		String type, name, data;
		try {
			array = new JSONArray(response);
			for (int i = 0; i < array.length(); i++) {
				object = (JSONObject) array.opt(i);
				type = object.getString("value");
				name = object.getString("name");
				data = object.getString("data");
				if (!data.equals("")) {

					dataArray = new JSONArray(data);
					LogUtil.logDebug("AAA", "data---" + dataArray);
					String cUserID, iStart, cUserIcon, cUserName, cRoleNo, cRoleName, cMobileNo, bStop;

					for (int j = 0; j < dataArray.length(); j++) {

						dataObject = (JSONObject) dataArray.opt(j);

						cUserID = dataObject.getString("cUserID");
						iStart = dataObject.getString("iStart");
						cUserIcon = dataObject.getString("cUserIcon");
						cUserName = dataObject.getString("cUserName");
						cRoleNo = dataObject.getString("cRoleNo");
						cRoleName = dataObject.getString("cRoleName");
						cMobileNo = dataObject.getString("cMobileNo");
						bStop = "";
						if(dataObject.has("bStop")){
							bStop=dataObject.getString("bStop");
						}
						LogUtil.log("sunday_0","list data bStop is "+bStop);

						MemberInfo temp = new MemberInfo(cUserID, iStart,
								cUserName, cRoleNo, cRoleName, cMobileNo, false);

						temp.setStop(bStop);


						// The first user of each group is flagged as the login user; e.g. two
						// groups of three users give two flagged entries.
						if (j == 0) {
							temp.setLoginUser(true);
						}

						temp.setUserIcon(cUserIcon);

						members.add(temp);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle("人员管理");
		showBackButton();
		setContentView(R.layout.activity_member_manage);
		members = new ArrayList();
		listView = (ListView) findViewById(R.id.member_manage_list);

	}

	private final String pageName = "MemberManageActivity";

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		// Loading here rather than in onCreate refreshes the list each time the screen returns to
		// the front.
		setBackActivity(MemberManage_AddActivity.class);

		loadTask = new BaseResultTask(this, "GET", this, progressDialog);
		loadTask.setEndpoint("yum/sysUser/getUserRoles");

		UserRequestParams params = new UserRequestParams(this);

		loadTask.execute(params.userIdParams());

	}

}
