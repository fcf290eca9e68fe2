/*
 * Finishes vendor-and-goods selection on the chooser screen. It either hands the chosen vendor
 * back to the screen that asked for it, or moves on to order commit when the shared ShoppingCart
 * holds items.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.http.ShoppingCart;

class CommitNextClickListener implements View.OnClickListener {
			final Fac_Buyer_Order_ChooseActivity activity;
			
			CommitNextClickListener(Fac_Buyer_Order_ChooseActivity act) {
				activity = act;
			}

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Both branches carry the vendor id and name in these extras.
				intent.putExtra("iVenID", activity.selectedId);
				intent.putExtra("cVenName", activity.selectedName);
				// fromSource is null-checked first, so a missing source takes the commit path
				// instead of throwing.
				if (activity.fromSource != null
						&& activity.fromSource.equals("choose_continue")) {
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}else{
					// An empty cart keeps the chooser open and only shows a toast.
					if (ShoppingCart.getInstance().itemCount() != 0) {
						intent.setClass(activity,
								Fac_Buyer_CommitOrderActivity.class);
						activity.startActivity(intent);
						activity.finish();
					} else {
						Toast.makeText(
								activity,
								"您还没有选择要购买的物品，请先选择您要购买的物品！",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
