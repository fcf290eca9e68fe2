/*
 * Item click handler for the member picker. It flips the checked flag of the member at the tapped
 * position in the activity's shared list, then refreshes the activity's adapter so the row
 * redraws.
 */
package com.prinovex.yilian;

import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.ChoosableMember;

class ChooseMemberItemListener implements AdapterView.OnItemClickListener {
	final Choose_Member_Activity activity;
	ChooseMemberItemListener(Choose_Member_Activity act){
		activity = act;
		
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (((ChoosableMember) activity.members.get(position)).isChecked()) {
			((ChoosableMember) activity.members.get(position)).setChecked(false);
		}else{
			((ChoosableMember) activity.members.get(position)).setChecked(true);
		}
		
		// Without this call the row keeps showing its old check state until something else redraws
		// the list.
		activity.adapter.notifyDataSetChanged();

	}

}
