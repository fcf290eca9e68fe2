/*
 * Inflates the material requisition check layout and builds row data in a map shape with the keys
 * "pic", "text" and "sumcount". buildItems pairs status texts, icons and counts by index.
 * onCreateView stores the result of buildItems in statusItems, then builds a one-row list in the
 * same shape before returning the panel.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;

public class Fragment_Material_requisition_check extends Fragment{
	NoScrollListView stageList;
	NoScrollListView itemList;
	ArrayList<HashMap<String, Object>> statusItems;
	/**
	 * The three arrays are read at the same index; buildItems loops over statusTexts.length, so
	 * the icon and count arrays must be at least that long.
	 */
	String[] statusTexts={"草稿", "待审核", "审核通过", "审核未通过", "已出库"};
	int[] statusIcons={R.drawable.group_icon_, R.drawable.group_icon_, 
			R.drawable.group_icon_, R.drawable.group_icon_, R.drawable.group_icon_};
	int[] statusCounts={3, 7, 4, 7, 3};
	
	/**
	 * Builds new maps on each call, one per status text in array order; with the arrays as given
	 * that is five rows.
	 */
	public ArrayList<HashMap<String, Object>> buildItems(){
		ArrayList<HashMap<String, Object>> result=new ArrayList<HashMap<String, Object>>();
		for(int i=0; i<statusTexts.length; i++){
			HashMap<String, Object> map=new HashMap<String, Object>();
			map.put("pic", statusIcons[i]);
			map.put("text", statusTexts[i]);
			map.put("sumcount", statusCounts[i]);
			result.add(map);
		}
		return result;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		statusItems=buildItems();
		View panel=inflater.inflate(R.layout.fragment_material_requisition_check, container, false);
		stageList=(NoScrollListView)panel.findViewById(R.id.material_status_list);
		itemList=(NoScrollListView)panel.findViewById(R.id.procurement_status_list_item);
		// Uses the same three keys as buildItems.
		ArrayList<HashMap<String, Object>> itemDataItems=new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> item=new HashMap<String, Object>();
		item.put("pic", R.drawable.group_icon_);
		item.put("text", "领料超损");
		item.put("sumcount", 7);
		itemDataItems.add(item);
		
		return panel;
	}
}
