/*
 * Lists the user's collected messages and lets the user collect or un-collect one. On each resume
 * a GET for the user's collections is sent. The JSON array reply becomes MessageItem entries in
 * collectList, and a fresh adapter is set on the list view. collectOrCancel sends a toggle
 * request; its text reply is toasted and the list is reloaded, so the view follows the server
 * after each toggle. A new load or toggle first cancels the previous task of its kind.
 */
package com.prinovex.yilian;

import android.os.Bundle;
import android.widget.Toast;

import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.RequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.MessageItem;
import com.prinovex.yilian.net.ResultCodeCallback;
import com.prinovex.yilian.net.ResultCodeTask;
import com.prinovex.yilian.net.SimpleResultListener;
import com.prinovex.yilian.net.SimpleResultTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionActivity extends Parent_root_Activity implements SimpleResultListener,ResultCodeCallback{

	
	NoScrollListView listView;
	ResultCodeTask myCollectionTask;
	SimpleResultTask collectTask;
	/**
	 * Cleared and refilled in place by parseCollections and never replaced, so adapters built over
	 * this activity keep seeing the current list.
	 */
	List collectList = new ArrayList();
	
	
	private void loadMyCollections(){
		// Cancels a still-running load so that only the newest request's task is kept in the
		// field.
		if (myCollectionTask!=null) {
			if (!myCollectionTask.isCancelled()) {
				myCollectionTask.cancel(true);
				myCollectionTask=null;
			}
		}
		myCollectionTask = new ResultCodeTask(this, "GET", this);
		myCollectionTask.setEndpoint("yum/supplier/sysMyCollection");
		myCollectionTask.execute(new HashMap[]{new RequestParams(this).userIdQuery()});
	}
	
	
	void collectOrCancel(String id,String state){
		
		if (collectTask!=null) {
			if (!collectTask.isCancelled()) {
				collectTask.cancel(true);
				collectTask=null;
			}
		}
		
		collectTask = new SimpleResultTask(this, "GET", this);
		collectTask.setEndpoint("yum/coll/collOrCancel");
		// id and state are sent as the request parameters. The server's text reply arrives in
		// onResult.
		collectTask.execute(new HashMap[]{new RequestParams(this).typeParams(id,state)});

	}
	
	void parseCollections(String content){
		
		if (collectList!=null) {
			if (collectList.size()>0) {
				collectList.clear();
				// The shown adapter reads this list, so it is told at once.
				((MyCollectionAdapter) listView.getAdapter()).notifyDataSetChanged();
			}
		}
		
		// Reset for every item, so an item missing a key gets an empty value.
		String messageId="",messageTitle="",senderId="",messageContent="",releaseTime="",isCollect="";
		// The reply must be a JSON array. Otherwise the exception is logged and the list stays as
		// it was cleared above.
		try {
			JSONArray ja = new JSONArray(content);
			// An empty array still installs a fresh adapter, so the screen shows no rows.
			if (ja.length()==0) {
				listView.setAdapter(new MyCollectionAdapter(this));
			}else {
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo  = (JSONObject)ja.opt(i);
					messageId = messageTitle = senderId = messageContent = releaseTime = isCollect = "";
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
						messageContent = jo.getString("cContent");
					}
					if (jo.has("dSendTime")) {
						releaseTime = jo.getString("dSendTime");
					}
					if (jo.has("isCollect")) {
						isCollect = jo.getString("isCollect");
					}
					
					MessageItem message = new MessageItem(releaseTime, messageId, messageTitle, isCollect, messageContent, senderId);
					collectList.add(message);

					// A new adapter is set after every added item, so the last one set sees the
					// whole list. Example: with three items, three adapters are set and the third
					// shows all three.
					listView.setAdapter(new MyCollectionAdapter(this));
				}
		}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
	}
	
	@Override
	public void onResult(String result) {
		LogUtil.logDebug("AAA", "MyCollectionActivity SetCollectStatus_OnPostExe s--"+result);
		// The reply text is shown as is, and then the list is fetched again.
		Toast.makeText(this,result, Toast.LENGTH_SHORT).show();
		loadMyCollections();
	}
	@Override
	public void onResultCode(String content) {
		
		LogUtil.logDebug("AAA", "MyCollectionActivity GetMyCollection_OnPostExe content--"+content);
		
		parseCollections(content);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		showTitle("我的收藏");
		setContentView(R.layout.rightpage_message_list);
		
		listView = (NoScrollListView)findViewById(R.id.rightPage_sysNotify_itemList);
		
		listView.setOnItemClickListener(new MyCollectionItemClickListener(this));
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the list each time the screen returns to
		// the foreground.
		loadMyCollections();
		
	}

	



	
}
