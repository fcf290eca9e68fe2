/*
 * Handles the edit-and-resubmit button of the wait-check screen. While the canSubmit gate is open,
 * it closes the gate, saves the form fields and submits the order. Taps made while the gate is
 * closed only schedule a delayed message.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;

/**
 * 再次编辑采购订单
 */
class EditOrderClickListener implements View.OnClickListener {

	final Fac_Buyer_ViewOrder_WaitCheckActivity activity;

	EditOrderClickListener(Fac_Buyer_ViewOrder_WaitCheckActivity fac_Buyer_ViewOrder_WaitCheckActivity) {
		activity = fac_Buyer_ViewOrder_WaitCheckActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.canSubmit) {
			activity.canSubmit = false;
			activity.saveInputs();
			activity.submitOrder();
		} else {
			activity.resetHandler.sendEmptyMessageDelayed(
					activity.resetMessageWhat, activity.resetDelayMs);
		}

	}
}
