/*
 * Shows a fixed list of three frequently used materials. In onCreate the hard-coded MaterialItem
 * array is copied into materialList, and an OftenUseMaterialAdapter built with this activity shows
 * them. The add button is wired to OftenUseAddClickListener. Nothing is fetched from the network,
 * and analytics page timing is reported on resume and pause.
 */
package com.prinovex.yilian;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.entity.MaterialItem;

import java.util.ArrayList;
import java.util.List;

public class OftenUseMaterialActivity extends Parent_root_Activity{
	
	private final String tag="OftenUseMaterialActivity";
	Button addButton;
	ListView listView;
	List materialList;
	/**
	 * Constant entries, each built from three strings and false. The list is built from them in
	 * this order.
	 */
	MaterialItem[] materials = {new MaterialItem("星光CTP","0.27mm 910*665","利优比" ,false),
			new MaterialItem("DIC新金冠油墨-红", "公斤","" , false),
			new MaterialItem("博星润版液", "20公斤/桶","#3011" ,false)};

	/**
	 * Returns a new ArrayList in array order, so adding to or removing from the list leaves
	 * materials unchanged. The entries themselves are shared.
	 */
	public List buildMaterialList(){
		
		List l =new ArrayList();
		for (int i = 0; i < materials.length; i++) {
			l.add(materials[i]);
		}

		return l;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		showTitle("常用材料");
		
		setContentView(R.layout.rightpage_often_use_material);
		
		addButton = (Button)findViewById(R.id.rightPage_oftenUse_addMaterialButton);
		addButton.setText("添加常用材料");
		addButton.setOnClickListener(new OftenUseAddClickListener(this));

		listView  = (ListView)findViewById(R.id.rightPage_oftenUse_itemList);
		// materialList is filled before the adapter is created.
		materialList = buildMaterialList();
		listView.setAdapter(new OftenUseMaterialAdapter(this));
		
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
	}
	
}
