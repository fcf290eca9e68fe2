/*
 * Launches the member picker for a result with from set to 0; the picked data returns through the
 * activity's onActivityResult under request code 2.
 */
package com.prinovex.yilian;

import android.content.Intent;
import android.view.View;

class MemberManageChooseClickListener implements View.OnClickListener {
	final MemberManage_AddActivity activity;
	
	MemberManageChooseClickListener(MemberManage_AddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent i = new Intent(activity, Choose_Member_Activity.class);
		i.putExtra("from", 0);
		activity.startActivityForResult(i, 2);
	}
	
}
