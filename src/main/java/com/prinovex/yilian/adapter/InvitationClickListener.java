/*
 * Handles an invite-button click for one captured position: it sets that item's status to 1 and
 * redraws at once, so the row swaps to the accept button before any reply arrives, then sends a
 * GET confirm request carrying the item id as a string and "1".
 */
package com.prinovex.yilian.adapter;

import android.view.View;

import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.BaseResultTask;

import java.util.HashMap;

class InvitationClickListener implements View.OnClickListener {

	final InvitationAdapter adapter;
	final int position;

	InvitationClickListener(InvitationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		adapter.getItemAt(position).setStatus(1);
		adapter.notifyDataSetChanged();
		// confirm
		adapter.currentTask = new BaseResultTask(adapter.activity, "GET",
				adapter, null);
		adapter.currentTask.setEndpoint("yum/sysUser/invitationConfirm");
		String sysId = String.valueOf(adapter.getItemAt(position).getId());

		UserRequestParams requestParams = new UserRequestParams(
				adapter.activity);
		HashMap params = requestParams.agreeParams(sysId, "1");
		adapter.currentTask.execute(new HashMap[]{params});

	}

}
