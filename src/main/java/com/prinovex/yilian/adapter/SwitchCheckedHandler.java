/*
 * Responds to a member's stop/start toggle. It reads the row position from the toggle's tag,
 * records the new stop value on the member, and shows or hides the authorize container. It then
 * sends a GET stop/start request with "0" when checked and "1" when unchecked. The request is kept
 * in the adapter's stopOrTask and tagged with the position, so a later toggle of the same member
 * can cancel it.
 */
package com.prinovex.yilian.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.prinovex.yilian.R;
import com.prinovex.yilian.entity.MemberInfo;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.IndexedResultTask;

import java.util.HashMap;

class SwitchCheckedHandler extends CheckedChangeHandler {

	SwitchCheckedHandler(UserListAdapter adapter, SettingsRowHolder viewHolder) {
		super(adapter, viewHolder);
	}

	@Override
	public void handleChecked(CompoundButton buttonView, boolean isChecked,
			SettingsRowHolder viewHolder) {

		LogUtil.logDebug("AAA", " ------------viewHolder.bt_On.setOnCheckedChangeListener");

		// The tag is rewritten by getView on every bind, so it names the member this recycled row
		// now shows.
		int position = (Integer) viewHolder.toggle.getTag();
		// The member keeps the new state, so a re-bound row shows the toggle as the user left it.
		adapter.getItemAt(position).setStop(isChecked ? "0" : "1");
		if (isChecked) {
			viewHolder.container.setVisibility(View.VISIBLE);
			// The authorize button is rebuilt from the member's auth state because reopening the
			// container must show an authorized member's button as "已授权" and disabled; a null auth
			// state throws NullPointerException.
			if (((MemberInfo) adapter.items.get(position)).getAuthState().equals("1")) {
				viewHolder.firstButton
						.setBackgroundResource(R.drawable.round_border3);
				viewHolder.firstButton.setText("已授权");
				viewHolder.firstButton.setEnabled(false);
			} else {
				viewHolder.firstButton
						.setBackgroundResource(R.drawable.round_border);
				viewHolder.firstButton.setText("授权");
				viewHolder.firstButton.setEnabled(true);
			}

			// Cancels the pending toggle request of this same member so only its latest state is
			// sent; another member's request still has to reach the server.
			if (adapter.stopOrTask != null && !adapter.stopOrTask.isCancelled()
					&& adapter.stopOrTask.getSelectedIndex() == position) {
				adapter.stopOrTask.cancel(true);
			}

			adapter.stopOrTask = new IndexedResultTask(adapter.hostActivity,
					"GET", adapter);
			adapter.stopOrTask.setEndpoint("yum/sysUser/sysUserStopOrStart");
			adapter.stopOrTask.setSelectedIndex(position);

			UserRequestParams requestParams = new UserRequestParams(
					adapter.hostActivity);
			// "0" matches the state value that getView draws as a checked toggle.
			HashMap params = requestParams.userBlockParams(
					adapter.getItemAt(position).getUserId(), "0");
			adapter.stopOrTask.execute(new HashMap[]{params});
		} else {
			// Hiding the container also hides the authorize button while the member is stopped.
			viewHolder.container.setVisibility(View.GONE);

			if (adapter.stopOrTask != null
					&& !adapter.stopOrTask.isCancelled()
					&& adapter.stopOrTask.getSelectedIndex() == position) {
				adapter.stopOrTask.cancel(true);
			}

			adapter.stopOrTask = new IndexedResultTask(adapter.hostActivity,
					"GET", adapter);
			adapter.stopOrTask.setEndpoint("yum/sysUser/sysUserStopOrStart");
			adapter.stopOrTask.setSelectedIndex(position);

			UserRequestParams requestParams = new UserRequestParams(
					adapter.hostActivity);
			HashMap params = requestParams.userBlockParams(
					adapter.getItemAt(position).getUserId(), "1");
			adapter.stopOrTask.execute(new HashMap[]{params});
		}
	}
}
