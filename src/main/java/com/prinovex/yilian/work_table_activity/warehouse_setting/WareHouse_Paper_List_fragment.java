/*
 * Shows one warehouse type's list. The type code arrives as the flag argument, and every onResume
 * requests yum/warehouse/selectWS for it. onStringResult parses the JSON array reply into
 * WareHouseItem objects in items. It then shows their names through one ArrayAdapter, created on
 * the first reply and refilled on later ones. items and the adapter's rows keep the same order,
 * which the item click listener relies on to map a row to its id.
 */
package com.prinovex.yilian.work_table_activity.warehouse_setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.WareHouseItem;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WareHouse_Paper_List_fragment extends Fragment implements StringResultCallback{
	NoScrollListView listView = null;
	ArrayAdapter adapter = null;
	String flag = "";
	/**
	 * Rebuilt from each reply by parseItems; row i of the list shows items.get(i).
	 */
	ArrayList items = new ArrayList<WareHouseItem>();
	BaseResultTask task;
	@Override
	public void onStringResult(String result) {
		LogUtil.logDebug("WareHouse_Paper_List_fragment", result);
		parseItems(result);
		ArrayList list = new ArrayList<String>();
		for(int i=0;i<items.size();i++)
		{
			list.add(((WareHouseItem)items.get(i)).getName());
		}
		if(adapter==null)
		{
			adapter = new ArrayAdapter(getActivity(),R.layout.single_tv,R.id.tv_text,list);
			listView.setAdapter(adapter);
		}
		else {
			// the adapter still holds the previous list, so swap in the new names
			adapter.clear();
			adapter.addAll(list);
			adapter.notifyDataSetChanged();
		}
		
	}

	/**
	 * Clearing first makes each reply replace the list rather than add to it. A reply that fails
	 * to parse part-way keeps the items read before the error.
	 */
	void parseItems(String itemsInfo)
	{
		if(items.size()!=0) items.clear();
		try {
			JSONArray jsonArray = new JSONArray(itemsInfo);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				String id = "";
				String name = "";
				String type = "";
				
				// Missing keys leave the matching field as an empty string rather than skipping
				// the item.
				if (jsonObject.has("iWhID"))
					id = jsonObject.getString("iWhID");
				if (jsonObject.has("cWhName"))
					name = jsonObject.getString("cWhName");
				if (jsonObject.has("cWhType"))
					type = jsonObject.getString("cWhType");

				WareHouseItem item = new WareHouseItem(id,name,type);

				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wh_warehouselist, container, false);
		listView = (NoScrollListView) view.findViewById(R.id.wh_warehouselist);
		// A view made again for a page that was shown before gets the adapter the page already has.
		if(adapter!=null) listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PaperListItemClickListener(this));
		return view;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// The fragment itself is the callback, so the reply lands in onStringResult; no progress
		// dialog is passed.
		task = new BaseResultTask(getActivity(), "GET", WareHouse_Paper_List_fragment.this,null);
		task.setEndpoint("yum/warehouse/selectWS");
		HashMap params = new ErpRequestParams(getActivity()).warehouseTypeParams(flag);
		task.execute(params);
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// A null bundle leaves flag at its empty default.
		if(args!=null)
		{
			flag = args.getString("flag");
		}
		
	}

}
