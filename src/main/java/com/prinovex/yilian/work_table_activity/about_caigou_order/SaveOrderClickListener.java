/*
 * Saves the order by posting parameters, built with flag "0", to the yum/puOrder/editOrder
 * endpoint through a new OrderIdTask.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;

import com.prinovex.yilian.net.OrderIdTask;

import java.util.HashMap;

class SaveOrderClickListener implements View.OnClickListener {
		final Fac_Buyer_CommitOrderActivity activity;
		
		SaveOrderClickListener(Fac_Buyer_CommitOrderActivity act) {
			activity = act;
		}

		@Override
		public void onClick(View v) {

			activity.saveTask = new OrderIdTask(activity,"POST",activity, activity.progressDialog);
			activity.saveTask.setEndpoint("yum/puOrder/editOrder");
			// A null parameter map skips the request entirely.
			if (activity.buildParams("0") != null) {
				activity.saveTask.execute(new HashMap[]{activity.buildParams("0")});
			}
		}
	}
