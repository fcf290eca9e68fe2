package com.prinovex.yilian.work_table_activity;

import android.content.DialogInterface;

import com.prinovex.yilian.adapter2.OrderItem;

/**
 * Confirms deleting the row at position.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener{

		final SwipeMenuItemClickListener outer;
		final int  position;
		DeleteConfirmListener(SwipeMenuItemClickListener swipe, int pos){
			outer = swipe;
			position=pos;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// position indexes items, which follows adapter order. The order id starts the delete
			// request in deleteDraft.
			outer.activity.deleteDraft(((OrderItem) outer.activity.items.get(position)).getOrderId());
			dialog.dismiss();
			
		}
		
}
