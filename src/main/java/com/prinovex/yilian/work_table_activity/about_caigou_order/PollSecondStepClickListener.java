/*
 * Runs the second button's action on the wait-check screen with an empty message, guarded by
 * canSubmit; a tap while locked schedules the unlock after resetDelayMs.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;

class PollSecondStepClickListener implements View.OnClickListener {
			final Fac_Buyer_ViewOrder_WaitCheckActivity activity;
			
			PollSecondStepClickListener(Fac_Buyer_ViewOrder_WaitCheckActivity act) {
				activity = act;
			}

			@Override
			public void onClick(View v) {
				if (activity.canSubmit) {
					activity.canSubmit = false;
					activity.operateState(activity.buttons.get(1).getAction(), "");
				} else {
					activity.resetHandler.sendEmptyMessageDelayed(activity.resetMessageWhat, activity.resetDelayMs);
				}
			}
		}
