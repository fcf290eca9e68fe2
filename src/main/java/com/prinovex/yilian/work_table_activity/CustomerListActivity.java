/*
 * Shows a fixed set of customer categories as a list and hands row taps to
 * CustomerTypePickListener. onCreate copies the array into a list that feeds the adapter; nothing
 * is loaded from the network.
 */
package com.prinovex.yilian.work_table_activity;

import android.os.Bundle;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter.TextListAdapter;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.mode.CustomerType;

import java.util.ArrayList;
import java.util.List;

public class CustomerListActivity extends Parent_root_Activity {
	ListView listView;
	TextListAdapter adapter;

	/**
	 * Eight categories, each a key with a display label; the list follows this array's order.
	 */
	CustomerType[] customerTypes = new CustomerType[] {
			new CustomerType("Press", "出版社"),
			new CustomerType("bookseller", "书商"),
			new CustomerType("ad_company", "广告公司"),
			new CustomerType("Graphic_Printing", "图文快印"),
			new CustomerType("bus_customer", "商业客户"),
			new CustomerType("sales", "业务员"),
			new CustomerType("factories", "印厂"),
			new CustomerType("other", "其他") };

	/**
	 * Empty until onCreate replaces it with the list from buildTypeList.
	 */
	List types = new ArrayList();

	/**
	 * Returns a new list holding the array's entries in array order; the array is left unchanged.
	 */
	List buildTypeList() {
		List customers = new ArrayList();
		for (int i = 0; i < customerTypes.length; i++) {
			customers.add(customerTypes[i]);
		}
		return customers;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle("客户类别");
		setContentView(R.layout.customer_type_select);

		types = buildTypeList();

		listView = (ListView) findViewById(R.id.customer_types_list);
		adapter = new TextListAdapter(this, types);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new CustomerTypePickListener(this));
	}

	private final String pageName = "CustomerListActivity";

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
	}
}
