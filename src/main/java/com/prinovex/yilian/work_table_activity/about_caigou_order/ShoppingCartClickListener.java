/*
 * Opens the cart screen from the goods chooser when the shared ShoppingCart is not empty, passing
 * the selected vendor and the source "first_gouwu".
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.http.ShoppingCart;

class ShoppingCartClickListener implements View.OnClickListener {
	final Fac_Buyer_Order_ChooseActivity activity;
	
	ShoppingCartClickListener(Fac_Buyer_Order_ChooseActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// An empty cart shows a toast and stays on the chooser.
		if (ShoppingCart.getInstance().itemCount() != 0) {
			Intent intent = new Intent(activity,
					GouWuCheActivity.class);
			intent.putExtra("iVenID", activity.selectedId);
			intent.putExtra("cVenName", activity.selectedName);
			intent.putExtra("from", "first_gouwu");
			activity.startActivity(intent);
		} else {
			Toast.makeText(
					activity,
					"您还没有选择要购买的物品，请先选择您要购买的物品！",
					Toast.LENGTH_SHORT).show();
		}
	}
}
