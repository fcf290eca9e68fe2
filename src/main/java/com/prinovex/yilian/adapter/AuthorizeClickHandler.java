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

	final UserListAdapter adapter2;

	AuthorizeClickHandler(UserListAdapter adapter, SettingsRowHolder viewHolder) {
		super(adapter, viewHolder);
		adapter2 = adapter;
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
		adapter2.getItemAt(position).setAuthState("1");
		// 授权
		if (adapter2.stopOriTask != null
				&& !adapter2.stopOriTask.isCancelled()
				&& adapter2.stopOriTask.getPosition() == position) {
			// Cancels a pending authorize request of this same member only; another member's
			// request still has to reach the server.
			adapter2.stopOriTask.cancel(true);
		}

		adapter2.stopOriTask = new PreExecuteTask(adapter2.hostActivity, "GET",
				adapter2);
		adapter2.stopOriTask.setEndpoint("yum/sysUser/sysUserStopOriStart");
		adapter2.stopOriTask.setPosition(position);

		UserRequestParams requestParams = new UserRequestParams(
				adapter2.hostActivity);
		HashMap params = requestParams.startTimeParams(adapter2
				.getItemAt(position).getUserId(), "1");
		adapter2.stopOriTask.execute(new HashMap[]{params});
	}
}
