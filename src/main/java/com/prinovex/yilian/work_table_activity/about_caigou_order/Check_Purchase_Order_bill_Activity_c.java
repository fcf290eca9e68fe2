/*
 * Lists the orders awaiting handling and reloads them each time the screen resumes. onResume sends
 * a GET with the current request params. onCodeReceived receives the reply packed into
 * Credentials: a password field of "0" means success, and the username field is the body that gets
 * parsed into list rows and title text. Any other code shows a failure toast and keeps the old
 * rows. Taps are handled by CheckOrderItemClickListener.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.os.Bundle;
import android.widget.Toast;

import com.prinovex.yilian.customView.Parent_frequently_used_activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.Credentials;
import com.prinovex.yilian.mode.ListInfo;
import com.prinovex.yilian.net.MessageCodeCallback;
import com.prinovex.yilian.net.MessageCodeTask;

import java.util.HashMap;

// 订单处理列表
public class Check_Purchase_Order_bill_Activity_c extends
		Parent_frequently_used_activity implements MessageCodeCallback {

	// 日志标签
	String logTag = "Check_Purchase_Order_bill_Activity_c";

	ListInfo listInfo;
	String role = "";
	MessageCodeTask messageCodeTask;

	@Override
	public void onCodeReceived(Credentials credentials) {
		if (!credentials.getPassword().equals("0")) {
			Toast.makeText(this, "拉取数据失败！请稍后重试。", Toast.LENGTH_SHORT).show();
			return;
		}

		listInfo = CommonUtil.parseOrderList(credentials.getUsername(),
				"yum/puOrder/vSalesmanTotal");

		LogUtil.logDebug(logTag, credentials.getUsername());

		setItems(listInfo.getList());
		showTitle("订单处理(" + listInfo.getText() + ")");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the "character" extra from the launching Intent.
		role = getIntent().getStringExtra("character");
		getListView().setOnItemClickListener(
				new CheckOrderItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new task is built on every resume, so returning to this screen always refetches the
		// list.
		messageCodeTask = new MessageCodeTask(this, "GET", this,
				progressDialog);
		messageCodeTask.setEndpoint("yum/puOrder/vSalesmanTotal");
		messageCodeTask.execute(new HashMap[] { new ErpRequestParams(this).currentParams() });
	}
}
