/*
 * Opens the goods chooser from the wait-check screen to add items under request code 29, using the
 * canSubmit lock against double taps.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;

class PollChooseOrderClickListener implements View.OnClickListener {
			final Fac_Buyer_ViewOrder_WaitCheckActivity activity;
			
			PollChooseOrderClickListener(Fac_Buyer_ViewOrder_WaitCheckActivity act) {
				activity = act;
			}

			@Override
			public void onClick(View v) {
				if (activity.canSubmit) {
					activity.canSubmit = false;
					Intent intent = new Intent(activity,
							Fac_Buyer_Order_ChooseActivity.class);
					intent.putExtra("iVenID", activity.orderNumber);
					intent.putExtra("cVenName", activity.selectedId);
					// This is the same "choose_continue" marker that CommitNextClickListener
					// checks, so the chooser returns its vendor through setResult.
					intent.putExtra("from", "choose_continue");
					activity.startActivityForResult(intent, 29);
				} else {
					activity.resetHandler
							.sendEmptyMessageDelayed(activity.resetMessageWhat, activity.resetDelayMs);
				}
			}
		}
