/*
 * Adds a tapped inventory item to the shared ShoppingCart, raises the chooser's cart count, then
 * asks the UI handler to redraw that count.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.http.ShoppingCart;

class GoodsItemSelectListener implements AdapterView.OnItemClickListener {
		final Fac_Buyer_Order_ChooseActivity activity;
		
		GoodsItemSelectListener(Fac_Buyer_Order_ChooseActivity act) {
			activity = act;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A tap on an already selected item changes nothing but still refreshes the count.
			if (activity.items.get(position).isSelected() == false) {
				activity.items.get(position).setSelected(true);
				// 重复添加
				for (int i = 0; i < ShoppingCart
						.getInstance().itemCount(); i++) {
					try {
						if (activity.items.get(position).getItemId()
								.equals(ShoppingCart.getInstance().getItem(i)
										.getItemId())) {
							activity.uiHandler.sendEmptyMessage(4);
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				activity.cartCount++;
				ShoppingCart.getInstance().addItem(activity.items.get(position));
			}
			activity.uiHandler.sendEmptyMessage(4);
		}
	}
