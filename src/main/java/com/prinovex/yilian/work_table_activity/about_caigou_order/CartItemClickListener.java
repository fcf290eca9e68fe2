/*
 * Removes the tapped row's item from the shared ShoppingCart and refreshes the cart list shown by
 * GouWuCheActivity.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.adapter2.IconListAdapter;
import com.prinovex.yilian.http.ShoppingCart;

class CartItemClickListener implements AdapterView.OnItemClickListener {
	final GouWuCheActivity activity;

	CartItemClickListener(GouWuCheActivity gouWuCheActivity) {
		activity = gouWuCheActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The row position is used directly as the cart index, so it only matches while the list
		// shows the cart items in cart order.
		ShoppingCart.getInstance().removeItem(position);
		// If no adapter exists yet, one is created over the cart items with the true flag, the
		// same flag GouWuCheActivity uses.
		if (activity.adapter == null) {
			activity.adapter = new IconListAdapter(
					activity, ShoppingCart.getInstance().getItems(), true);
			activity.itemListView.setAdapter(activity.adapter);
		} else {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
