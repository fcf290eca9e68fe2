/*
 * Handles a tap on a role row. A role whose enabled flag is not "true" only gets a permission
 * toast. For an enabled role, fromType picks the action. With 0, the role number and name go back
 * to the caller as the activity result. With 1, a role switch request is sent, and its outcome
 * reaches the activity's onRoleSwitched.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.RoleInfo;
import com.prinovex.yilian.net.SwitchRoleTask;

import java.util.HashMap;

class RoleItemClickListener implements AdapterView.OnItemClickListener {

	final UserTypeListActivity userTypeActivity;

	RoleItemClickListener(UserTypeListActivity activity) {
		this.userTypeActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String enabled = ((RoleInfo) userTypeActivity.roleList.get(position)).getEnabled();
		if (enabled.equals("true")) {
			switch (userTypeActivity.fromType) {
				case 0:
					LogUtil.logDebug("AAA", "MemberManage_AddActivity");
					Intent intent = new Intent();
					LogUtil.logDebug("AAA", "MemberManage_AddActivity cRoleNo----" + ((RoleInfo) userTypeActivity.roleList.get(position)).getRoleNo());
					LogUtil.logDebug("AAA", "MemberManage_AddActivity cRoleName----" + ((RoleInfo) userTypeActivity.roleList.get(position)).getRoleName());
					intent.putExtra("cRoleNo", ((RoleInfo) userTypeActivity.roleList.get(position)).getRoleNo());
					intent.putExtra("cRoleName", ((RoleInfo) userTypeActivity.roleList.get(position)).getRoleName());
					userTypeActivity.setResult(Activity.RESULT_OK, intent);
					userTypeActivity.finish();
					break;

				case 1:
					SharedPreferences prefs = userTypeActivity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
					HashMap values = new HashMap<>();
					// A missing token or user ID is sent as an empty string; the request is not
					// held back.
					values.put("token", prefs.getString("user_token", ""));
					values.put("cUserID", prefs.getString("user_cUserID", ""));
					values.put("cRoleNo", ((RoleInfo) userTypeActivity.roleList.get(position)).getRoleNo());
					values.put("cRoleName", ((RoleInfo) userTypeActivity.roleList.get(position)).getRoleName());

					// Cancelling any earlier switch first means repeated taps leave only the
					// newest task running, and the field always refers to it.
					if (userTypeActivity.roleSwitchTask != null) {
						userTypeActivity.roleSwitchTask.cancel(true);
					}
					// The activity serves both as the context and as the SwitchRoleListener that
					// receives the result.
					userTypeActivity.roleSwitchTask = new SwitchRoleTask(userTypeActivity, "POST", userTypeActivity, null);
					userTypeActivity.roleSwitchTask.execute(values);
					break;

				// Any other fromType, such as -1 when the "from" extra is absent, makes a tap on
				// an enabled role do nothing.
				default:
					break;
			}
		}
		else {
			Toast.makeText(userTypeActivity, "对不起您还没有获取该项权限！", Toast.LENGTH_SHORT).show();
		}
	}

}
