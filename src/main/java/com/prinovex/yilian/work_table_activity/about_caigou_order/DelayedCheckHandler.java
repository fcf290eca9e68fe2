/*
 * Unlocks submission on the wait-check screen: a message whose code equals resetMessageWhat sets
 * canSubmit back to true. The click listeners here post it after resetDelayMs when tapped while
 * locked.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.os.Handler;
import android.os.Message;

class DelayedCheckHandler extends Handler {
		final Fac_Buyer_ViewOrder_WaitCheckActivity activity;
		
		DelayedCheckHandler(Fac_Buyer_ViewOrder_WaitCheckActivity act) {
			activity = act;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == activity.resetMessageWhat) {
				activity.canSubmit = true;
			}
		}
	}
