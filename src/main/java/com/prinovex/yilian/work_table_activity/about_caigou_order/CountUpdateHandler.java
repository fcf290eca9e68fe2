/*
 * Refreshes the cart count in the chooser's title when a message with code 4 arrives; other codes
 * are ignored.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.os.Handler;
import android.os.Message;

class CountUpdateHandler extends Handler {
		final Fac_Buyer_Order_ChooseActivity activity;
		
		CountUpdateHandler(Fac_Buyer_Order_ChooseActivity act) {
			activity = act;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// GoodsItemSelectListener sends code 4 after every item tap.
			if (msg.what == 4) {
				activity.rightTitle.setText(String
						.valueOf(activity.cartCount));
			}
		}
	}
