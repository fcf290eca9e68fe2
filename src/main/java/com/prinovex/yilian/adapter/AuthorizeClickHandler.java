package com.prinovex.yilian.adapter;

import android.view.View;

import com.prinovex.yilian.R;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.PreExecuteTask;

import java.util.HashMap;

/**
 * Marks the member authorized on screen, then sends the authorize request.
 */
class AuthorizeClickHandler extends ClickHandler {

	AuthorizeClickHandler(UserListAdapter adapter, SettingsRowHolder viewHolder) {
		super(adapter, viewHolder);
	}

	@Override
	public void handleClick(View v, SettingsRowHolder viewHolder) {

		// The position comes from the tag refreshed in getView, not from when this handler was
		// built.
		int position = (Integer) viewHolder.firstButton.getTag();

		// The button shows authorized and is disabled before the request, whatever the request's
		// outcome.
		viewHolder.firstButton.setBackgroundResource(R.drawable.round_border3);

		viewHolder.firstButton.setText("已授权");
		viewHolder.firstButton.setEnabled(false);
		// The member keeps the new state, so a re-bound row still shows it authorized.
		adapter.getItemAt(position).setAuthState("1");
		// 授权
		if (adapter.stopOriTask != null
				&& !adapter.stopOriTask.isCancelled()
				&& adapter.stopOriTask.getPosition() == position) {
			// Cancels a pending authorize request of this same member only; another member's
			// request still has to reach the server.
			adapter.stopOriTask.cancel(true);
		}

		adapter.stopOriTask = new PreExecuteTask(adapter.hostActivity, "GET",
				adapter);
		adapter.stopOriTask.setEndpoint("yum/sysUser/sysUserStopOriStart");
		adapter.stopOriTask.setPosition(position);

		UserRequestParams requestParams = new UserRequestParams(
				adapter.hostActivity);
		HashMap params = requestParams.startTimeParams(adapter
				.getItemAt(position).getUserId(), "1");
		adapter.stopOriTask.execute(new HashMap[]{params});
	}
}
