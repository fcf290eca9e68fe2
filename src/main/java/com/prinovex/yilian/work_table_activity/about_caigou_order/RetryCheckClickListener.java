/*
 * Runs the first button's step on the wait-check screen under the canSubmit lock, with the same
 * branches as PollCheckClickListener.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;

class RetryCheckClickListener implements View.OnClickListener {
				final Fac_Buyer_ViewOrder_WaitCheckActivity activity;
				
				RetryCheckClickListener(Fac_Buyer_ViewOrder_WaitCheckActivity act) {
					activity = act;
				}

				@Override
				public void onClick(View v) {
					if (activity.canSubmit) {
						activity.canSubmit = false;
						// With an empty action the order is submitted with jsonOrderId cleared;
						// otherwise the action goes to operateState.
						if (activity.buttons.get(0).getAction().equals(""))  {
							activity.jsonOrderId = "";
							activity.submitOrder();
						} else {
							activity.operateState(activity.buttons.get(0).getAction(), "");
						}
					} else {
						// A tap while locked queues the unlock after resetDelayMs.
						activity.resetHandler
								.sendEmptyMessageDelayed(activity.resetMessageWhat, activity.resetDelayMs);
					}
				}
			}
