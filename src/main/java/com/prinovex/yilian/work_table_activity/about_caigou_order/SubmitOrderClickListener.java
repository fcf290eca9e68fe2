/*
 * Runs the first button's action on the order detail screen with an empty message; buttons must
 * hold at least one entry.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;

class SubmitOrderClickListener implements View.OnClickListener {
		final Deal_Caigou_order_Detail_Activity activity;
		
		SubmitOrderClickListener(Deal_Caigou_order_Detail_Activity act) {
			activity = act;
		}

		@Override
		public void onClick(View v) {
			activity.operateState(activity.buttons.get(0).getAction(), "");
		}
	}
