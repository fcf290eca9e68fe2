/*
 * Lets the user pick one vendor type from a list loaded from the server and confirm with a button.
 * onCreate resets the shared selection, starts VendorTypeTask with the user id as its only
 * parameter and binds the views. The task reports back through onVendorTypesLoaded, which replaces
 * types and sets a new SelectableAdapter. The confirm button is handled by
 * MakeOrderTypeClickListener.
 */
package com.prinovex.yilian.work_table_activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter.SelectableAdapter;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.VendorTypeCallback;
import com.prinovex.yilian.net.VendorTypeTask;

import java.util.ArrayList;
import java.util.List;

public class MakeOrder_SetTypeActivity extends Parent_root_Activity implements
		VendorTypeCallback {

	ListView listView;
	Button confirmButton;
	SelectableAdapter adapter;
	/**
	 * An empty list until the loaded types replace it.
	 */
	List types;

	VendorTypeTask loadTask;

	/**
	 * Each load swaps in the received list and a new adapter instead of updating the old one.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onVendorTypesLoaded(List types) {
		this.types = types;
		adapter = new SelectableAdapter(this, types);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle("选择客户");
		setContentView(R.layout.activity_make_order_rule);
		types = new ArrayList();
		// No row of this visit's list is chosen yet.
		SelectableAdapter.selectedPosition = -1;

		loadTask = new VendorTypeTask(this, "GET", this, progressDialog);
		loadTask.execute(new UserRequestParams(this).userIdOnly());
		listView = (ListView) findViewById(R.id.make_order_type_list);
		confirmButton = (Button) findViewById(R.id.make_order_type_confirm);

		confirmButton.setOnClickListener(new MakeOrderTypeClickListener(this));
	}

	private final String pageName = "MakeOrder_SetTypeActivity";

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
