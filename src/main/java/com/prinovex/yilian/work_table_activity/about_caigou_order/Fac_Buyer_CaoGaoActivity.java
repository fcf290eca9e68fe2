/*
 * Configures the shared draft list for purchase orders. It supplies the delete and list endpoints,
 * the column headers and the tap handler, and reports page start and end to the Umeng analytics
 * agent on resume and pause.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.work_table_activity.Base_CaoGao_Activity;

// 采购 草稿
public class Fac_Buyer_CaoGaoActivity extends Base_CaoGao_Activity {
	/**
	 * Page name sent to the analytics agent; the same value marks both the start and the end of
	 * the page.
	 */
	private final String pageName = "Fac_Buyer_CaoGaoActivity";

	@Override
	protected String getUrl() {
		return "yum/puOrder/deleteOrder";
	}

	/**
	 * Left empty, so indexed results from the base class cause no reaction on this screen.
	 */
	@Override
	public void onResultIndexed(String requestType, String result, int index) {

	}

	@Override
	protected void initViews() {
		listView.setOnItemClickListener(new PurchaseListItemToCheckListener(
				this));
	}

	@Override
	protected String getPostUrl() {
		return "yum/puOrder/puOrders";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setHeaderTexts("供应商", "摘要", "订单金额");
	}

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
