/*
 * Shows a reviewed purchase order with a single "复制下单" button. That button's background and click
 * listener are set in updateDateText on every onResume.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.os.Bundle;

import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.Look_up_order_Parent_Activity;

/**
 * 采购已审查订单
 */
public class Fac_Buyer_ViewOrder_CheckedActivity extends Look_up_order_Parent_Activity {

	/**
	 * This runs on each resume. setOnClickListener replaces the earlier listener, so the button
	 * keeps exactly one.
	 */
	public void updateDateText() {
		primaryButton.setBackgroundResource(R.drawable.btn_bg_029bff);
		primaryButton
				.setOnClickListener(new ToCommitOrderClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle("查看采购订单");
		showHeaderLayout();
		showHeaderTitle("xxx", "状态更新时间：2016-2-18 16:00");
		showPrimaryButton("复制下单");
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateDateText();
	}
}
