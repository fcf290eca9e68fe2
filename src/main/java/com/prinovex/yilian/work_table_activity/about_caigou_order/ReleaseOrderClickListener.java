/*
 * Releases the order from the wait-check screen with status "2". Behind the shared canSubmit gate,
 * it saves the inputs and sends buildRequestParams("2") to yum/puOrder/releaseOrder. The reply
 * goes to the activity's onValueReceived.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.net.SimpleResultCallbackTask;

class ReleaseOrderClickListener implements View.OnClickListener {

	final Fac_Buyer_ViewOrder_WaitCheckActivity activity;

	ReleaseOrderClickListener(Fac_Buyer_ViewOrder_WaitCheckActivity fac_Buyer_ViewOrder_WaitCheckActivity) {
		activity = fac_Buyer_ViewOrder_WaitCheckActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.canSubmit) {
			activity.canSubmit = false;
			activity.saveInputs();
			activity.releaseTask = new SimpleResultCallbackTask(
					activity, "POST",
					activity);
			activity.releaseTask.setEndpoint("yum/puOrder/releaseOrder");
			// After a successful edit, saved and jsonOrderId make this the short parameter set. A
			// null result means an item lacks a quantity, unit or price.
			if (activity.buildRequestParams("2") != null) {
				activity.releaseTask.execute(activity.buildRequestParams("2"));
			} else {
				Toast.makeText(activity.context, "单位，数量，单价不可为空 ！", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			activity.resetHandler.sendEmptyMessageDelayed(
					activity.resetMessageWhat, activity.resetDelayMs);
		}
	}
}
