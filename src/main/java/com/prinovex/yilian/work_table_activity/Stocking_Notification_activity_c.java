/*
 * Reuses the parent order lookup screen, setting its stocking notice title and then calling
 * showDeliveredState.
 */
package com.prinovex.yilian.work_table_activity;

import android.os.Bundle;

import com.prinovex.yilian.customView.Look_up_order_Parent_Activity;

public class Stocking_Notification_activity_c extends Look_up_order_Parent_Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle("备货通知");
		showDeliveredState();
	}
}
