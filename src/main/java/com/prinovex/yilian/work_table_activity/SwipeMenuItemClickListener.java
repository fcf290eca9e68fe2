/*
 * Handles a tap on a row's swipe item by asking the user to confirm deletion, and passes the row
 * position on to the confirm handler.
 */
package com.prinovex.yilian.work_table_activity;

import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.prinovex.yilian.customView.swipemenulistview.OnMenuItemClickListener;
import com.prinovex.yilian.customView.swipemenulistview.SwipeMenu;

class SwipeMenuItemClickListener implements OnMenuItemClickListener{
	final Base_CaoGao_Activity activity;
	SwipeMenuItemClickListener(Base_CaoGao_Activity base){
			activity=base;
		
	}
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Only drafts in state "0" can be deleted; in any other state a toast appears and no
		// dialog opens, whichever item was tapped.
		if(activity.state.equals("0")){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
		builder.setMessage("您确定删除该条草稿？");
		builder.setPositiveButton("确定",	new DeleteConfirmListener(SwipeMenuItemClickListener.this, position));
		builder.setNegativeButton("取消",new DeleteCancelListener(SwipeMenuItemClickListener.this));
		builder.create().show();
		}else {
			Toast.makeText(activity, "非草稿状态不可删除！", Toast.LENGTH_SHORT) .show();
		}
		return false;
	}

}
