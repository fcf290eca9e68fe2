package com.prinovex.yilian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.mode.ChoosableMember;

/**
 * Returns the checked members as two comma-joined strings in list order. Example: names "A", "C"
 * and roles "1", "3" give "A,C" and "1,3".
 */
class ChooseMemberConfirmListener implements View.OnClickListener {
	final Choose_Member_Activity activity;
	ChooseMemberConfirmListener(Choose_Member_Activity act){
		activity = act;
		
	} 
	@Override
	public void onClick(View arg0) {
		Intent data = new Intent();
		StringBuilder sb1 = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();

		for (int i = 0; i < activity.members.size(); i++) {
			if (((ChoosableMember) activity.members.get(i)).isChecked()) {
				sb1.append(((ChoosableMember) activity.members.get(i)).getName()+",");
				sb2.append(((ChoosableMember) activity.members.get(i)).getRoleNo()+",");
			}
		}
		// strip the trailing comma, if anything was selected
		if (sb1.length() > 0) {
			sb1.deleteCharAt(sb1.length() - 1);
		}
		if (sb2.length() > 0) {
			sb2.deleteCharAt(sb2.length() - 1);
		}
		data.putExtra("cRoleName",sb1.toString());
		data.putExtra("cRoleNo", sb2.toString());
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
	
}
