/*
 * Click handler for the member picker's confirm control. It collects the checked members from the
 * activity's shared list into two comma-joined strings, one of names and one of role numbers, in
 * the same member order. It then returns both strings as the activity's result and closes the
 * picker.
 */
package com.prinovex.yilian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.mode.ChoosableMember;

class ChooseMemberConfirmListener implements View.OnClickListener {
	final Choose_Member_Activity activity;
	ChooseMemberConfirmListener(Choose_Member_Activity act){
		activity = act;
		
	} 
	@Override
	public void onClick(View view) {
		Intent data = new Intent();
		StringBuilder names = new StringBuilder();
		StringBuilder roleNos = new StringBuilder();

		// Each member is read from the activity's list in list order, so the two strings stay
		// position-aligned.
		for (int i = 0; i < activity.members.size(); i++) {
			if (((ChoosableMember) activity.members.get(i)).isChecked()) {
				names.append(((ChoosableMember) activity.members.get(i)).getName()+",");
				roleNos.append(((ChoosableMember) activity.members.get(i)).getRoleNo()+",");
			}
		}
		// strip the trailing comma, if anything was selected
		if (names.length() > 0) {
			names.deleteCharAt(names.length() - 1);
		}
		if (roleNos.length() > 0) {
			roleNos.deleteCharAt(roleNos.length() - 1);
		}
		// Example: checking A with role 1 and C with role 3 gives "A,C" and "1,3". Checking no one
		// gives two empty strings, and the result is still RESULT_OK.
		data.putExtra("cRoleName",names.toString());
		data.putExtra("cRoleNo", roleNos.toString());
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
	
}
