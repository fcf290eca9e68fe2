/*
 * Opens the material-picking screen with an empty "from" extra, which makes that screen clear the
 * ShoppingCart, and forwards this list's character extra.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;

class StartChooseClickListener implements View.OnClickListener {

	final Purchasing_OrderList_Activity activity;

	StartChooseClickListener(Purchasing_OrderList_Activity purchasing_OrderList_Activity) {
		activity = purchasing_OrderList_Activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				Fac_Buyer_Order_ChooseActivity.class);
		intent.putExtra("character", activity.character);
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}
}
