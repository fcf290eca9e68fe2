/*
 * Opens the profile of the order's creator from the order detail screen, passing createId as
 * "c_cUserID".
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;

class DetailPersonClickListener implements View.OnClickListener {
		final Deal_Caigou_order_Detail_Activity activity;

		DetailPersonClickListener(Deal_Caigou_order_Detail_Activity act) {
			activity = act;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity, Person_Detail_Activity.class);
			intent.putExtra("c_cUserID", activity.createId);
			activity.startActivity(intent);
		}
	}
