package com.prinovex.yilian.adapter;

import android.view.View;

import com.prinovex.yilian.entity.MemberInfo;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.BaseResultTask;

import java.util.HashMap;

/**
 * Sends the delete request and removes the row from the list at once.
 */
class DeleteClickHandler extends ClickHandler {

	final UserListAdapter adapter4;

	DeleteClickHandler(UserListAdapter adapter, SettingsRowHolder viewHolder) {
		super(adapter, viewHolder);
		adapter4 = adapter;
	}

	@Override
	public void handleClick(View v, SettingsRowHolder viewHolder) {

		// The position comes from the tag refreshed on each bind.
		int position = (Integer) viewHolder.secondButton.getTag();

		// delete from server
		adapter4.deleteTask = new BaseResultTask(adapter4.activity, "POST",
				adapter4, null);
		adapter4.deleteTask.setEndpoint("yum/sysUser/deleteSU");
		UserRequestParams requestParams = new UserRequestParams(
				adapter4.activity);
		HashMap params = requestParams.userIdValue(adapter4
				.getItemAt(position).getUserId());
		// The row is removed without waiting for the reply; the result only appears as a toast.
		adapter4.deleteTask.execute(new HashMap[]{params});

		// the next row of the same group takes over the group title, if this row showed it
		if (adapter4.getItemAt(position).isShowTitle() && ((position + 1) < adapter4.items.size())
				&& adapter4.getItemAt(position).getGroupName()
						.equals(adapter4.getItemAt(position + 1).getGroupName())) {
			((MemberInfo) adapter4.items.get(position + 1)).setShowTitle(true);
		}

		// Must come after the title handover: after the remove, later indexes shift down by one,
		// so position + 1 would point at another row.
		adapter4.items.remove(position);
		adapter4.notifyDataSetChanged();

	}
}
