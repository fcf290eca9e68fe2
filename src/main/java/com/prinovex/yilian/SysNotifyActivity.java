/*
 * Shows one system notice and lets the user collect or un-collect it. On each resume, the notice
 * id from the intent is sent to the unique-message endpoint. The JSON object reply fills the
 * title, time, content and collect icon. The reply's comma-separated cImg value feeds an image
 * list, which stays hidden until a reply has at least one image URL. A tap on the collect icon
 * goes to SysNotifyToggleClickListener. The toggle's text reply is toasted, and if it is one of
 * two known messages it updates the icon and the collected flag. When the screen is opened with
 * "from" set to MyReleaseActivity, the icon is hidden.
 */
package com.prinovex.yilian;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.adapter.ImageListAdapter;
import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.RequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.SimpleResultListener;
import com.prinovex.yilian.net.SimpleResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SysNotifyActivity extends Parent_root_Activity implements SimpleResultListener,StringResultCallback {

	private final String tag="SysNotifyActivity";
	
	ImageView collectIcon;
	TextView titleView,timeView,contentView;
	NoScrollListView imageList;
	
	SimpleResultTask collectTask;
	BaseResultTask requestTask;
	String noticeId="", imagesText="";
	/**
	 * Null until a reply has cImg, and then kept across later replies.
	 */
	String[] images= null;
	List imageUrls = new ArrayList();
	ImageListAdapter imageAdapter;
	/**
	 * Mirrors the icon state. It is set by parseNotice and by updateCollectIcon.
	 */
	boolean collected=false;
	String fromActivity="";

	
	void collectOrCancel(String id,String state){
		
		if (collectTask!=null) {
			if (!collectTask.isCancelled()) {
				collectTask.cancel(true);
				collectTask=null;
			}
		}
		
		collectTask = new SimpleResultTask(this, "GET", this);
		collectTask.setEndpoint("yum/coll/collOrCancel");
		// The reply text comes back in onResult, which toasts it and updates the icon.
		collectTask.execute(new HashMap[]{new RequestParams(this).typeParams(id,state)});
	}
	
	@Override
	public void onStringResult(String content) {

		LogUtil.logDebug("AAA", "SysNotifyActivity content---"+content);
		parseNotice(content);
		
		// Images only ever turn the list on. A later reply with no images leaves it as it was.
		if (imageUrls!=null) {
			if (imageUrls.size()>0) {
				imageList.setVisibility(View.VISIBLE);
				imageAdapter =  new ImageListAdapter(this, imageUrls);
				imageList.setAdapter(imageAdapter);
			}
		}
	}
	
	@Override
	public void onResult(String result) {
		LogUtil.logDebug("AAA", "SysNotifyActivity SetCollectStatus_OnPostExe s--"+result);
		Toast.makeText(this,result, Toast.LENGTH_SHORT).show();
		updateCollectIcon(result);
		
	}
	
	void  parseNotice(String s){
		
		try {
			JSONObject jb = new JSONObject(s);
			// getString throws if any of these keys is missing. That skips everything below, so
			// the views keep their old text and the image URLs are not rebuilt.
			String sendTime = jb.getString("dSendTime");
			String id = jb.getString("ID");
			String cTitle = jb.getString("cTitle");
			
			String isCollect = jb.getString("isCollect");
			String cContent = jb.getString("cContent");
			if (jb.has("cImg")) {
				imagesText = jb.getString("cImg");
				// Example: "a.jpg,,b.jpg" splits into three parts, and the empty one is skipped
				// below, giving two URLs.
				images = imagesText.split(",");
			}
			
			if (imageUrls!=null) {
				if (imageUrls.size()>0) {
					imageUrls.clear();
				}
				// a notice without "cImg" leaves images unset
				if (images!=null) {
					for(int i=0;i<images.length;i++){
						// Empty parts from doubled commas are dropped rather than passed to the
						// image list.
						if (images[i].equals("")) {
							
						}else {
							imageUrls.add(images[i]);
						}
					}
				}
			}
			// A missing iSendID throws after the image URLs are rebuilt but before any view is
			// set.
			String senderId = jb.getString("iSendID");
			
			// The title is shown wrapped in double quotes, so Notice becomes "Notice".
			String quotedTitle = "\"" + cTitle + "\"";
			LogUtil.logDebug("AAA", "cTitle--"+quotedTitle);
			titleView.setText(quotedTitle);
			timeView.setText(sendTime);
			// Any isCollect value other than "0" counts as collected.
			if (isCollect.equals("0")) {//未收藏
				collectIcon.setImageResource(R.drawable.collect_icon_non_selected);
				collected=false;
			}else {//已收藏
				collectIcon.setImageResource(R.drawable.collect_icon_selected);
				collected=true;
			}
			LogUtil.logDebug("AAA", "cContent--"+cContent);
			contentView.setText(cContent);
			
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	void updateCollectIcon(String s){
		
		// Only these two exact replies change state. Any other text leaves the icon and the flag
		// as they were.
		if (s.equals("收藏成功")) {
			collectIcon.setImageResource(R.drawable.collect_icon_selected);
			collected=true;
		}else if (s.equals("取消收藏")) {
			collectIcon.setImageResource(R.drawable.collect_icon_non_selected);
			collected=false;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		
		showTitle("系统通知");
		
		setContentView(R.layout.rightpage_system_notify);
		contentView  = (TextView)findViewById(R.id.right_pageSysNotify_content);
	
		titleView = (TextView)findViewById(R.id.right_pageSysNotify_title);
		timeView = (TextView)findViewById(R.id.right_pageSysNotify_time);
		collectIcon  = (ImageView)findViewById(R.id.right_pageSysNotify_collectIcon);
		imageList = (NoScrollListView)findViewById(R.id.right_pageSysNotify_imageList);
		
		fromActivity = getIntent().getStringExtra("from");
		
		// The extra may be absent, hence the null check. Only the exact value "MyReleaseActivity"
		// hides the icon.
		if (fromActivity!=null) {
			if (fromActivity.equals("MyReleaseActivity")) {
				collectIcon.setVisibility(View.INVISIBLE);
			}
		}
		
		
		// Hidden until onStringResult finds at least one image URL.
		imageList.setVisibility(View.GONE);
		imageList.setDivider(null);
		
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
		

		// Read on every resume, so the notice is refetched each time. The parent's progressDialog
		// is handed to the task.
		noticeId  = getIntent().getStringExtra("ID");
		requestTask = new BaseResultTask(this, "GET", this, progressDialog);
		requestTask.setEndpoint("yum/supplier/sysTemMessageUnique");
		requestTask.execute(new HashMap[]{new RequestParams(this).idUserIdParams(noticeId)});
		
		// Attached again on each resume, and each call replaces the previous listener.
		collectIcon.setOnClickListener(new SysNotifyToggleClickListener(this));
		
	}
	


	

	

	
}
