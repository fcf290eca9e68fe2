/*
 * Lists purchase-receipt totals. Every onResume fetches yum/puOrder/fStockTotal with GET, and
 * onCodeReceived fills the list and the title from the reply. Tapping a row opens
 * Deal_Library_6_list01 through StorehouseItemClickListener, which reads stockItems.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.os.Bundle;
import android.widget.Toast;

import com.prinovex.yilian.customView.Parent_frequently_used_activity;
import com.prinovex.yilian.mode.Credentials;
import com.prinovex.yilian.mode.ListInfo;
import com.prinovex.yilian.net.MessageCodeCallback;
import com.prinovex.yilian.net.MessageCodeTask;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;

public class Purchase_Into_Storehouse extends Parent_frequently_used_activity
		implements MessageCodeCallback {

	ArrayList stockItems;

	MessageCodeTask stockTask;

	ListInfo stockInfo;

	String tag = "Purchase_Into_Storehouse";

	@Override
	public void onCodeReceived(Credentials credentials) {
		// The reply comes wrapped in Credentials. Its password holds a result code, where anything
		// but "0" is treated as failure, and its username holds the body that is parsed.
		if (!credentials.getPassword().equals("0")) {
			Toast.makeText(this, "拉取数据失败！请稍后重试。", Toast.LENGTH_SHORT).show();
		} else {
			stockInfo = CommonUtil.parseOrderList(credentials.getUsername(),
					"yum/puOrder/fStockTotal");
			LogUtil.logDebug(tag, credentials.getUsername());
			stockItems = stockInfo.getList();
			setItems(stockItems);
			showTitle("采购入库" + "(" + stockInfo.getText() + ")");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getListView().setOnItemClickListener(
				new StorehouseItemClickListener(this));

	}

	@Override
	protected void onResume() {
		// The fetch is repeated on each resume, so returning from a detail screen reloads the
		// totals.
		super.onResume();
		stockTask = new MessageCodeTask(this,
				"GET", this, progressDialog);
		stockTask.setEndpoint("yum/puOrder/fStockTotal");
		stockTask.execute(new ErpRequestParams(this).currentParams());
	}
}
