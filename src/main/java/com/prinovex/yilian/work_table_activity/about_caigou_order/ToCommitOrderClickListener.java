/*
 * Opens the order commit screen from the checked-order view with no extras, so this intent gives
 * that screen no vendor or order data.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;

class ToCommitOrderClickListener implements View.OnClickListener {
		final Fac_Buyer_ViewOrder_CheckedActivity activity;
		
		ToCommitOrderClickListener(Fac_Buyer_ViewOrder_CheckedActivity act) {
			activity = act;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity,
					Fac_Buyer_CommitOrderActivity.class);
			activity.startActivity(intent);
		}
	}
