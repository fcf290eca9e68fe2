/*
 * Shows a list of limit alarms parsed from the JSON string passed in through the arguments bundle.
 * setArguments keeps the "content" string. Each time the view is created, onCreateView clears the
 * item list and has parseLimits turn each element of the "limit" array into an AlarmItem. It then
 * either gives the items to a QuotaListAdapter on the list view, or hides the list layout and
 * shows the empty text.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.QuotaListAdapter;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.mode.AlarmItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Excessive_alarm extends Fragment{
	NoScrollListView listView;
	QuotaListAdapter adapter;
	/**
	 * Filled by parseLimits and read by onCreateView; the adapter is built on this same list
	 * object.
	 */
	ArrayList<AlarmItem> items=new ArrayList<AlarmItem>();
	String TAG="Excessive_alarm";
	String content;
	LinearLayout listLayout;
	TextView emptyText;
	/**
	 * The "limit" value is read as text and parsed again as an array. Any of the six keys that an
	 * entry lacks becomes "". An exception stops the loop but keeps the items added before it, so
	 * a bad entry at index 2 still leaves entries 0 and 1 listed.
	 */
	void parseLimits(String content){
		try {
			JSONObject result=new JSONObject(content);
			String limits=result.getString("limit");
			JSONArray limitArray=new JSONArray(limits);
			for(int i=0; i<limitArray.length(); i++){
				JSONObject entry=limitArray.optJSONObject(i);
				String limitName="";
				String unlimit="";
				String limitNum="";
				String cUserIcon="";
				String cUserName="";
				String limiting="";
				if(entry.has("limitName")){
					limitName=entry.getString("limitName");
				}
				if(entry.has("unlimit")){
					unlimit=entry.getString("unlimit");
				}
				if(entry.has("limitNum")){
					limitNum=entry.getString("limitNum");
				}
				if(entry.has("cUserIcon")){
					cUserIcon=entry.getString("cUserIcon");
				}
				if(entry.has("cUserName")){
					cUserName=entry.getString("cUserName");
				}
				if(entry.has("limiting")){
					limiting=entry.getString("limiting");
				}
				AlarmItem item=new AlarmItem(cUserIcon, cUserName, limitNum, limitName, limiting, unlimit);
				items.add(item);
			}
			LogUtil.logDebug(TAG, limits);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View panel=inflater.inflate(R.layout.fragment_overquota_alarm, container, false);
		listLayout=(LinearLayout)panel.findViewById(R.id.itemList_layout);
		listView=(NoScrollListView)panel.findViewById(R.id.alarm_list);
		emptyText=(TextView)panel.findViewById(R.id.alarm_empty_text);
		// Parsing has to finish before the size check below, which picks between the list and the
		// empty text.
		// A new view lists the alarms once, not after the previous view's ones.
		items.clear();
		parseLimits(content);
		if(items.size()==0){
			listLayout.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}else{
			// The adapter is only built when there is at least one item, so the list view has no
			// adapter in the empty case.
			adapter=new QuotaListAdapter(getActivity(), items);
			listView.setAdapter(adapter);
		}
		return panel;
	}
	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if(args!=null){
			// Without arguments, content stays null and parseLimits is handed null when the view
			// is created.
			content=args.getString("content");
		}
	}
}
