/*
 * Deletes a member row: it sends a POST delete for the member's user id, hands a visible group
 * title on to the next row of the same group, then removes the row from the adapter's list and
 * redraws.
 */
package com.prinovex.yilian.adapter;

import android.view.View;

import com.prinovex.yilian.entity.MemberInfo;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.BaseResultTask;

import java.util.HashMap;

class DeleteClickHandler extends ClickHandler {

	DeleteClickHandler(UserListAdapter adapter, SettingsRowHolder viewHolder) {
		super(adapter, viewHolder);
	}

	@Override
	public void handleClick(View v, SettingsRowHolder viewHolder) {

		// The tag is rewritten by getView on every bind, so it names the member this recycled row
		// now shows.
		int position = (Integer) viewHolder.secondButton.getTag();

		// delete from server
		adapter.deleteTask = new BaseResultTask(adapter.activity, "POST",
				adapter, null);
		adapter.deleteTask.setEndpoint("yum/sysUser/deleteSU");
		UserRequestParams requestParams = new UserRequestParams(
				adapter.activity);
		HashMap params = requestParams.userIdValue(adapter
				.getItemAt(position).getUserId());
		adapter.deleteTask.execute(new HashMap[]{params});

		// the next row of the same group takes over the group title, if this row showed it
		if (adapter.getItemAt(position).isShowTitle() && ((position + 1) < adapter.items.size())
				&& adapter.getItemAt(position).getGroupName()
						.equals(adapter.getItemAt(position + 1).getGroupName())) {
			((MemberInfo) adapter.items.get(position + 1)).setShowTitle(true);
		}

		// Removal must come after the title check, which reads the row at position + 1; e.g. with
		// rows [A(title), A, B(title)], deleting 0 marks row 1 as titled and leaves [A(title),
		// B(title)].
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();

	}
}
