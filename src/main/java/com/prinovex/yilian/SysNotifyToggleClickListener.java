/*
 * Toggles the shown notice's collected state by calling collectOrCancel with "1" when it is
 * already collected and "0" when it is not.
 */
package com.prinovex.yilian;

import android.view.View;

class SysNotifyToggleClickListener implements View.OnClickListener {
	final SysNotifyActivity activity;
	
	SysNotifyToggleClickListener(SysNotifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.collected)
			activity.collectOrCancel(activity.noticeId, "1");
		else
			activity.collectOrCancel(activity.noticeId, "0");
	}
}
