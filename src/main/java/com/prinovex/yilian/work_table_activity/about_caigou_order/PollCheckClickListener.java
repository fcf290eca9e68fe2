/*
 * Runs the first button's step on the wait-check screen, guarded by canSubmit so repeated taps
 * don't send twice.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;

class PollCheckClickListener implements View.OnClickListener {
			final Fac_Buyer_ViewOrder_WaitCheckActivity activity;

			PollCheckClickListener(Fac_Buyer_ViewOrder_WaitCheckActivity act) {
				activity = act;
			}

			@Override
			public void onClick(View v) {
					if (activity.canSubmit) {
						activity.canSubmit = false;
						// An empty action submits the order with jsonOrderId cleared; any other
						// action goes to operateState.
						if (activity.buttons.get(0).getAction().equals(""))  {
							activity.jsonOrderId = "";
							activity.submitOrder();
						} else {
							activity.operateState(activity.buttons.get(0).getAction(), "");
						}
					} else {
						// A tap while locked schedules the unlock after resetDelayMs.
						activity.resetHandler
								.sendEmptyMessageDelayed(activity.resetMessageWhat, activity.resetDelayMs);
					}
			}
		}
