/*
 * On each click, builds a release-order task whose callback is Fac_Buyer_CommitOrderActivity,
 * stores it in activity.sendTask, and runs it with the map from buildParams("2").
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;

import com.prinovex.yilian.net.SimpleResultCallbackTask;

import java.util.HashMap;

class SendOrderClickListener implements View.OnClickListener {
		final Fac_Buyer_CommitOrderActivity activity;
		
		SendOrderClickListener(Fac_Buyer_CommitOrderActivity act) {
			activity = act;
		}

		@Override
		public void onClick(View v) {
			// Builds a new task on every click. If buildParams("2") returns null, the release
			// request is skipped.
			activity.sendTask = new SimpleResultCallbackTask(activity, "POST",activity);
			activity.sendTask.setEndpoint("yum/puOrder/releaseOrder");
			if (activity.buildParams("2") != null) {
				// Calls buildParams a second time to get the map that is sent.
				activity.sendTask.execute(new HashMap[]{activity.buildParams("2")});
			}
		}
	}
