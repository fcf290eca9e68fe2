/*
 * Lists purchase orders. Every onResume fetches yum/puOrder/fSalesmanTotal with GET, and
 * onCodeReceived fills the list and a title carrying the parsed count text. The add button opens
 * the material-picking screen, and a row tap goes to PurchaseOrderItemClickListener.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.prinovex.yilian.customView.Parent_frequently_used_activity;
import com.prinovex.yilian.mode.Credentials;
import com.prinovex.yilian.mode.ListInfo;
import com.prinovex.yilian.net.MessageCodeCallback;
import com.prinovex.yilian.net.MessageCodeTask;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.CommonUtil;

import java.util.ArrayList;

public class Purchasing_OrderList_Activity extends
		Parent_frequently_used_activity implements MessageCodeCallback {

	Button menuButton;

	ArrayList orderItems;

	MessageCodeTask orderTask;

	/**
	 * Taken from the "character" extra and forwarded unchanged by StartChooseClickListener when a
	 * new order is started.
	 */
	String character = "";

	ListInfo orderInfo;

	@Override
	public void onCodeReceived(Credentials credentials) {
		// A result code other than "0" only shows a toast, and the list keeps whatever it showed
		// before.
		if (!credentials.getPassword().equals("0")) {
			Toast.makeText(this, "拉取数据失败！请稍后重试。", Toast.LENGTH_SHORT).show();
		} else {
			orderInfo = CommonUtil.parseOrderList(credentials.getUsername(),
					"yum/puOrder/fSalesmanTotal");
			orderItems = orderInfo.getList();
			setItems(orderItems);
			showTitle("采购订单" + "(" + orderInfo.getText() + ")");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		character = getIntent().getStringExtra("character");
		menuButton = getAddButton();
		menuButton.setVisibility(View.VISIBLE);

		menuButton.setOnClickListener(new StartChooseClickListener(this));
		getListView().setOnItemClickListener(
				new PurchaseOrderItemClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		orderTask = new MessageCodeTask(
				this, "GET", this, progressDialog);
		orderTask.setEndpoint("yum/puOrder/fSalesmanTotal");
		orderTask.execute(new ErpRequestParams(this).currentParams());
	}
}
