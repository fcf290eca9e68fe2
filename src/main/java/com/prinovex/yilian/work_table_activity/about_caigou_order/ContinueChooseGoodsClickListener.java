/*
 * Sends the user from order commit back to the goods chooser to add more items, expecting a result
 * under request code 12.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;

class ContinueChooseGoodsClickListener implements View.OnClickListener {
		final Fac_Buyer_CommitOrderActivity activity;
		
		ContinueChooseGoodsClickListener(Fac_Buyer_CommitOrderActivity act) {
			activity = act;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity.context,
					Fac_Buyer_Order_ChooseActivity.class);
			intent.putExtra("iVenID", activity.orderNumber);
			intent.putExtra("cVenName", activity.selectedId);
			// "choose_continue" is the value CommitNextClickListener checks, so the chooser
			// returns a result instead of opening a new commit screen.
			intent.putExtra("from", "choose_continue");
			activity.startActivityForResult(intent, 12);
		}
	}
