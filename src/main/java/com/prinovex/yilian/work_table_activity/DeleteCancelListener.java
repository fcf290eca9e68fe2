/*
 * Closes the delete confirmation dialog on cancel and leaves the draft alone.
 */
package com.prinovex.yilian.work_table_activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener{
	final SwipeMenuItemClickListener outer;
		DeleteCancelListener(SwipeMenuItemClickListener swipe){
			outer = swipe;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
		
			dialog.dismiss();
		}
		
}
