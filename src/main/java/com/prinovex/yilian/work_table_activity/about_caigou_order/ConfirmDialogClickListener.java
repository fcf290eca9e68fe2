/*
 * Shows a confirm/cancel dialog on the order detail screen when its view is clicked.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;

import com.prinovex.yilian.customView.DialogBuilder;

class ConfirmDialogClickListener implements View.OnClickListener {
		final Deal_Caigou_order_Detail_Activity activity;
		
		ConfirmDialogClickListener(Deal_Caigou_order_Detail_Activity act) {
			activity = act;
		}

		@Override
		public void onClick(View v) {
			// A new builder is made on each click, and the OK listener keeps it so it can read the
			// dialog's message when confirmed.
			DialogBuilder builder = new DialogBuilder(activity.context);
			builder.setPositiveButton("确定", new ConfirmDialogOkListener(this, builder));
			builder.setNegativeButton("取消", new ConfirmDialogCancelListener(this));
			builder.create().show();
		}
	}
