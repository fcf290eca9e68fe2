/*
 * Role selection screen. On creation it reads the user ID and token from "userdata", starts
 * RoleListTask and connects RoleAdapter and RoleItemClickListener to the list. Each role that
 * arrives through onRoleChosen is appended to roleList and redrawn. A tap either returns the role
 * to the caller or runs SwitchRoleTask, whose result lands in onRoleSwitched. Both tasks are
 * cancelled in onDestroy.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prinovex.yilian.R;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.RoleInfo;
import com.prinovex.yilian.net.RoleListCallback;
import com.prinovex.yilian.net.RoleListTask;
import com.prinovex.yilian.net.SwitchRoleListener;
import com.prinovex.yilian.net.SwitchRoleTask;

import java.util.ArrayList;
import java.util.HashMap;

public class UserTypeListActivity extends AppCompatActivity implements SwitchRoleListener, RoleListCallback {

	ListView listView;
	RoleAdapter roleAdapter;
	/**
	 * Shared with RoleAdapter and RoleItemClickListener, which read it by position; it starts
	 * empty and grows only through onRoleChosen.
	 */
	ArrayList roleList = new ArrayList<>();
	SwitchRoleTask roleSwitchTask;
	RoleListTask roleListTask;
	SharedPreferences prefs;
	/**
	 * Taken from the "from" extra: 0 returns the chosen role as a result, 1 switches role, and -1
	 * means the extra was missing.
	 */
	int fromType;

	ActionBar actionBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setCustomView(R.layout.pagetitle_layout_getbackto);
			// By default the title-bar button goes to HomeActivity; for fromType 0 it is replaced
			// further down.
			actionBar.getCustomView().findViewById(R.id.getBackToHome).setOnClickListener(new BackToHomeListener(this));

			TextView pageTitle = (TextView) actionBar.getCustomView().findViewById(R.id.pageTitle);
			pageTitle.setText("选择角色");
		}

		setContentView(R.layout.activity_layout_usertypelist);

		prefs = getSharedPreferences("userdata", MODE_PRIVATE);
		String cUserID = prefs.getString("user_cUserID", "");
		String token = prefs.getString("user_token", "");

		// With no saved user ID only a toast is shown, and listView, roleAdapter and both tasks
		// stay null.
		if (cUserID.equals("")) {
			Toast.makeText(this, "发生sharedPreference存储异常", Toast.LENGTH_SHORT).show();
		}
		else {
			HashMap values = new HashMap<>();
			values.put("cUserID", cUserID);
			values.put("token", token);

			roleListTask = new RoleListTask(this, "GET", this, null);
			roleListTask.execute(values);

			listView = (ListView) findViewById(R.id.listview);

			fromType = getIntent().getIntExtra("from", -1);
			// With fromType 0 the title-bar button only closes this screen, while the back key
			// below still opens HomeActivity.
			if (fromType == 0 && actionBar != null) {
				actionBar.getCustomView().findViewById(R.id.getBackToHome).setOnClickListener(new CloseActivityListener(this));
			}

			roleAdapter = new RoleAdapter(this);
			listView.setAdapter(roleAdapter);

			listView.setOnItemClickListener(new RoleItemClickListener(this));
		}

	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		if (roleSwitchTask != null) {
			roleSwitchTask.cancel(true);
		}
		if (roleListTask != null) {
			roleListTask.cancel(true);
		}
		super.onDestroy();
	}

	/**
	 * Each call appends one role and redraws the list; repeated roles are not filtered out.
	 */
	@Override
	public void onRoleChosen(String roleName, String roleNo, String state) {
		RoleInfo role = new RoleInfo(roleName, roleNo, state);
		roleList.add(role);
		roleAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSessionState(boolean failed) {

	}

	@Override
	public void onRoleSwitched(boolean failed, String roleNo, String roleName) {
		// On success the new role number and name are saved under user_roleId and user_roleName
		// before HomeActivity opens; on failure the list stays open for another choice.
		LogUtil.logDebug("switchrole_PostExcut", " " + failed);
		if (!failed) {
			SharedPreferences.Editor editor = getSharedPreferences("userdata", MODE_PRIVATE).edit();
			editor.putString("user_roleId", roleNo);
			editor.putString("user_roleName", roleName);
			editor.apply();
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			finish();
		}
		else {
			Toast.makeText(this, "切换角色失败!", Toast.LENGTH_SHORT).show();
		}
	}
	
}
