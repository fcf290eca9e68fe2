/*
 * Runs the second button's action on the order detail screen with an empty message; buttons needs
 * at least two entries.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;

class ReviewSecondStepClickListener implements View.OnClickListener {
		final Deal_Caigou_order_Detail_Activity activity;
		
		ReviewSecondStepClickListener(Deal_Caigou_order_Detail_Activity act) {
			activity = act;
		}

		@Override
		public void onClick(View v) {
			activity.operateState(activity.buttons.get(1).getAction(), "");
		}
	}
