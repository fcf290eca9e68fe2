/*
 * Shows the user's invitations. On each resume a GET is sent with the user id. The reply's JSON
 * array is parsed into InvitationItem entries in inviteList, and a new InvitationAdapter over that
 * list is set on the list view. The list is cleared and refilled in place on each reply. Page
 * timing is reported to the analytics agent in onResume and onPause.
 */
package com.prinovex.yilian;

import android.os.Bundle;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.adapter.InvitationAdapter;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.RequestParams;
import com.prinovex.yilian.mode.InvitationItem;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInviteActiivty extends Parent_root_Activity implements StringResultCallback{

	private final String tag = "MyInviteActiivty";
	
	ListView listView;
	BaseResultTask requestTask;
	List inviteList = new ArrayList();
	InvitationAdapter inviteAdapter;
	
	@Override
	public void onStringResult(String content) {

		parseInvites(content);
		// The adapter is rebuilt after parsing on every reply, so it always wraps the refilled
		// list.
		inviteAdapter =  new InvitationAdapter(this, inviteList);
		listView.setAdapter(inviteAdapter);
	}
	
	void parseInvites(String s){
		
		if (inviteList!=null) {
			if (inviteList.size()>0) {
				inviteList.clear();
			}
		}
		
		// A reply that is not a JSON array leaves inviteList empty after the clear above.
		try {
			JSONArray ja = new JSONArray(s);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = (JSONObject)ja.opt(i);
				
				// -1 marks an id or agree state that the reply did not give.
				int id=-1,isAgree=-1;
				String conntent="",cUserName="",cUserIcon="",cVenName="",createTime="";
				if (jo.has("ID")) {
					// getInt throws if the value is not numeric. That abandons the rest of the
					// array, but items already added stay in the list.
					id = jo.getInt("ID");
				}
				if (jo.has("conntent")) {
					conntent = jo.getString("conntent");
				}
				if (jo.has("isAgree")) {
					isAgree = jo.getInt("isAgree");
				}
				if (jo.has("cUserName")) {
					cUserName = jo.getString("cUserName");
				}
				if (jo.has("cUserIcon")) {
					cUserIcon = jo.getString("cUserIcon");
				}
				if (jo.has("cVenName")) {
					cVenName = jo.getString("cVenName");
				}
				// When present, cFactoryName overrides cVenName, so an item that has both shows
				// the factory name.
				if (jo.has("cFactoryName")) {
					cVenName = jo.getString("cFactoryName");
				}
				if (jo.has("dCreateTime")) {
					createTime = jo.getString("dCreateTime");
				}
				InvitationItem item = new InvitationItem(id, conntent, isAgree, cUserName, cUserIcon, cVenName, createTime);
				
				inviteList.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		showTitle("我的邀请");
	
		setContentView(R.layout.rightpage_my_invite);
		
		listView  = (ListView)findViewById(R.id.rightpage_myInvite_List);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
       	MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
		// The request is sent on every resume, so the list refreshes whenever the screen comes
		// back.
		requestTask = new BaseResultTask(this, "GET", this, null);
		requestTask.setEndpoint("yum/sysUser/myInvitation");
		requestTask.execute(new HashMap[]{new RequestParams(this).userIdOnly()});
	}



	
	
	
}
