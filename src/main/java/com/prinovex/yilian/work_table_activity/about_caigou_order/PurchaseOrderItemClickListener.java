/*
 * Opens the Fac_Buyer_CaoGaoActivity list for a tapped order row, passing that row's states and
 * title plus the activity's character.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.OrderItem;

class PurchaseOrderItemClickListener implements AdapterView.OnItemClickListener {
	final Purchasing_OrderList_Activity activity;
	
	PurchaseOrderItemClickListener(Purchasing_OrderList_Activity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The row is read from orderItems by position, so that list must stay in the adapter's
		// order and hold OrderItem entries.
		intent.putExtra("iStates",((OrderItem) activity.orderItems.get(position)).getStates());
		intent.putExtra("title", ((OrderItem) activity.orderItems.get(position)).getTitle());
		intent.putExtra("character", activity.character);
		intent.setClass(activity, Fac_Buyer_CaoGaoActivity.class);
		activity.startActivity(intent);
	}
}
