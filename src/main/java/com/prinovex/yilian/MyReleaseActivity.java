/*
 * Lists messages the user has released, and item taps go to MyReleaseItemClickListener. Each
 * resume cancels any previous fetch and sends a GET with the user id. The text reply, a JSON
 * array, is parsed into MessageItem entries in releaseList, and a MyReleaseAdapter is set on the
 * list view. The per-item parse values are instance fields that are reset before each element.
 * Items are built with an empty string in the collect position.
 */
package com.prinovex.yilian;

import android.os.Bundle;

import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.RequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.MessageItem;
import com.prinovex.yilian.net.TextResultCallback;
import com.prinovex.yilian.net.TextResultTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReleaseActivity extends Parent_root_Activity implements TextResultCallback {

	
	NoScrollListView listView;
	TextResultTask releaseTask;
	/**
	 * Cleared and refilled on each reply, never replaced.
	 */
	List releaseList = new ArrayList();
	
	/**
	 * Reset for every item, so an item missing a key shows an empty value.
	 */
	String messageId="",messageTitle="",senderId="",content="",releaseTime="";
	
	private void loadReleases(){
		if (releaseTask!=null) {
			if (!releaseTask.isCancelled()) {
				releaseTask.cancel(true);
				releaseTask=null;
			}
		}

		// Replaces the cancelled task. Its reply comes back through onTextResult.
		releaseTask = new TextResultTask(this, "GET", this);
		releaseTask.setEndpoint("yum/supplier/sysMyRelease");
		releaseTask.execute(new HashMap[]{new RequestParams(this).userIdFetch()});
	}
	
	@Override
	public void onTextResult(String content) {
		LogUtil.logDebug("AAA", "MyReleaseActivity GetMyRelease_OnPostExe content--"+content);
		parseReleases(content);
	}
	
	void  parseReleases(String content){
		if (releaseList!=null) {
			if (releaseList.size()>0) {
				releaseList.clear();
				// The shown adapter reads this list, so it is told at once.
				((MyReleaseAdapter) listView.getAdapter()).notifyDataSetChanged();
			}
		}
		// If the reply is not a JSON array, the exception is logged and the list is left cleared.
		try {
			JSONArray ja = new JSONArray(content);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo  = (JSONObject)ja.opt(i);
				// this.content is the field, while the content parameter holds the raw reply text.
				messageId = messageTitle = senderId = this.content = releaseTime = "";
				if (jo.has("ID")) {
					messageId = jo.getString("ID");
				}
				if (jo.has("cTitle")) {
					messageTitle = jo.getString("cTitle");
				}
				if (jo.has("iSendID")) {
					senderId = jo.getString("iSendID");
				}
				if (jo.has("cContent")) {
					this.content = jo.getString("cContent");
				}
				if (jo.has("dSendTime")) {
					releaseTime = jo.getString("dSendTime");
				}
				
				MessageItem message = new MessageItem(releaseTime, messageId, messageTitle, "", this.content, senderId);
				releaseList.add(message);
				
				// The adapter is set again after each added item, so the one set last sees every
				// item. An empty array sets no adapter, so the previous adapter stays on the
				// now-cleared list.
				listView.setAdapter(new MyReleaseAdapter(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		showTitle("我的发布");
		setContentView(R.layout.rightpage_message_list);
		
		listView = (NoScrollListView)findViewById(R.id.rightPage_sysNotify_itemList);
		
		listView.setOnItemClickListener(new MyReleaseItemClickListener(this));
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the list refreshes when the screen returns.
		loadReleases();
		
	}
}
