/*
 * Base list screen. onCreate inflates parent_frequently_used_activity and binds a no-scroll list,
 * an add button and the info layout. Subclasses hand rows to setItems and reach the views through
 * the getters, and analytics page timing runs across onResume and onPause.
 */
package com.prinovex.yilian.customView;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.ImageListAdapter;

import java.util.ArrayList;

public class Parent_frequently_used_activity extends Parent_root_Activity {
	ImageListAdapter adapter;
	NoScrollListView listView;
	Button addButton;
	LinearLayout emptyLayout;
	ArrayList itemList = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parent_frequently_used_activity);
		emptyLayout = (LinearLayout) findViewById(R.id.info);
		listView = (NoScrollListView) findViewById(R.id.frequently_used_list);
		addButton = (Button) findViewById(R.id.button);
	}

	/**
	 * Each call builds a new ImageListAdapter over the given list and replaces the old adapter.
	 * Afterwards itemList refers to the caller's list itself.
	 */
	public void setItems(ArrayList newItems) {
		itemList = newItems;
		adapter = new ImageListAdapter(Parent_frequently_used_activity.this, itemList);
		listView.setAdapter(adapter);
	}

	/**
	 * onResume starts and onPause ends analytics timing under this name.
	 */
	private final String pageName = "Parent_frequently_used_activity";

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

	public Button getAddButton() {
		return addButton;
	}

	public ListView getListView() {
		return listView;
	}
}
