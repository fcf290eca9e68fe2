/*
 * Opens Deal_Library_6_list01 for the tapped receipt row, passing that row's states and title.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.OrderStateItem;

class StorehouseItemClickListener implements AdapterView.OnItemClickListener {

	final Purchase_Into_Storehouse activity;

	StorehouseItemClickListener(Purchase_Into_Storehouse purchase_Into_Storehouse) {
		activity = purchase_Into_Storehouse;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.putExtra("iStates",
				((OrderStateItem) activity.stockItems.get(position)).getStates());
		intent.putExtra("title",
				((OrderStateItem) activity.stockItems.get(position)).getTitle());
		intent.setClass(activity, Deal_Library_6_list01.class);
		activity.startActivity(intent);
	}
}
