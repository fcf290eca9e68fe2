/*
 * Covers member management reached from the factory admin's "userManager" workbench item: adding a
 * member with a role picked from the chooser screen, then authorizing, stopping and deleting
 * members. It also covers two members changed at once while their requests are held back.
 * `memberRow()` finds a member's row by name and renders it fresh, so each call reflects the
 * adapter's current data. Users inserted for a test are removed again, so the seed user list stays
 * the same for later tests.
 */
package com.prinovex.yilian.work_table_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.prinovex.yilian.Choose_Member_Activity;
import com.prinovex.yilian.MemberManage_AddActivity;
import com.prinovex.yilian.R;

import erpserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MemberManageTest extends SettingsTest {

	/**
	 * Renders the row anew on each call, which is why tests call this again after an action to see
	 * its result.
	 */
	static View memberRow(MemberManageActivity members, String name) {
		ListView list = (ListView) members.findViewById(R.id.member_manage_list);
		return list.getAdapter().getView(rowOf(list, R.id.user_text, name), null, list);
	}

	@Test
	public void addedMemberShowsInTheList() {
		Intent intent = tapItem(home("fadmin"), "userManager");
		MemberManageActivity members = start(MemberManageActivity.class, intent);
		// The button returned by `getBackButton()` starts the add screen.
		members.getBackButton().performClick();
		MemberManage_AddActivity add = start(MemberManage_AddActivity.class, startedBy(members));
		click(add, R.id.picker);
		Intent ask = startedBy(add);
		assertEquals(Choose_Member_Activity.class.getName(), ask.getComponent().getClassName());
		// Delivers the chooser's result directly, as if the 领料员 role had been picked.
		shadowOf(add).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("cRoleName", "领料员").putExtra("cRoleNo", "F-Picking"));
		type(add, R.id.add_input_two, "新员工");
		type(add, R.id.add_input_three, "13812345678");
		click(add, R.id.add_confirm_button);
		assertEquals("添加成功", toast());
		assertTrue(add.isFinishing());
		// The new member is found by mobile number. It must belong to the admin's company F001 and
		// hold only the picked role.
		Map<String, Object> user = server.store.find("users", "cMobileNo", "13812345678");
		assertEquals("F001", user.get("companyId"));
		assertEquals(Arrays.asList("F-Picking"), user.get("roles"));
		View row = memberRow(start(MemberManageActivity.class, intent), "新员工");
		// A newly added member still shows the "授权" button, so it starts out unauthorized.
		assertEquals("授权", ((android.widget.Button) row.findViewById(R.id.btn_auth)).getText().toString());
	}

	@Test
	public void memberIsAuthorizedDisabledForGoodAndDeleted() {
		// The first user is unauthorized ("0"). The second is already authorized ("1"), so its row
		// shows no title, which is checked at the end.
		Map<String, Object> temp = server.store.insert("users", Store.row("cUserID", "U901", "loginName", "temp", "cUserName", "临时工",
				"cMobileNo", "13899990001", "companyId", "F001", "roles", new ArrayList<Object>(Arrays.asList("F-Stock")),
				"bStop", 0, "iStart", "0", "cUserIcon", ""));
		Map<String, Object> next = server.store.insert("users", Store.row("cUserID", "U902", "loginName", "temp2", "cUserName", "临时工乙",
				"cMobileNo", "13899990002", "companyId", "F001", "roles", new ArrayList<Object>(Arrays.asList("F-Stock")),
				"bStop", 0, "iStart", "1", "cUserIcon", ""));
		Intent intent = tapItem(home("fadmin"), "userManager");
		MemberManageActivity members = start(MemberManageActivity.class, intent);
		View row = memberRow(members, "临时工");
		row.findViewById(R.id.btn_auth).performClick();
		settle();
		assertEquals("1", temp.get("iStart"));
		assertEquals("授权成功", toast());
		// A freshly rendered row of the now authorized member has its authorize button disabled.
		assertFalse(memberRow(members, "临时工").findViewById(R.id.btn_auth).isEnabled());
		// The toggle is read from the row rendered before authorization. Checked means the member
		// is active, and clicking it stops the member on the server.
		ToggleButton toggle = (ToggleButton) row.findViewById(R.id.togglebutton);
		assertTrue(toggle.isChecked());
		toggle.performClick();
		settle();
		assertEquals(1, temp.get("bStop"));

		MemberManageActivity again = start(MemberManageActivity.class, intent);
		row = memberRow(again, "临时工");
		settle();
		// A new screen must render the stopped state: toggle unchecked and the authorize layout
		// hidden.
		assertFalse(((ToggleButton) row.findViewById(R.id.togglebutton)).isChecked());
		assertEquals(View.GONE, row.findViewById(R.id.auth_layout).getVisibility());
		assertEquals(1, temp.get("bStop"));
		// Deletion removes U901 from the store, so that user needs no cleanup.
		row.findViewById(R.id.btn_delete).performClick();
		settle();
		assertNull(server.store.user("U901"));
		assertEquals("删除成功", toast());
		// The visibility is read before the second user is removed, and asserted after, so a
		// failing assertion still leaves the store clean.
		int title = memberRow(again, "临时工乙").findViewById(R.id.title).getVisibility();
		server.store.table("users").remove(next);
		assertEquals(View.GONE, title);
	}

	@Test
	public void twoMembersAuthorizedAndStoppedAtOnceAreBothChanged() {
		Map<String, Object> first = server.store.insert("users", Store.row("cUserID", "U903", "loginName", "temp3", "cUserName", "临时工丙",
				"cMobileNo", "13899990003", "companyId", "F001", "roles", new ArrayList<Object>(Arrays.asList("F-Picking")),
				"bStop", 0, "iStart", "0", "cUserIcon", ""));
		Map<String, Object> second = server.store.insert("users", Store.row("cUserID", "U904", "loginName", "temp4", "cUserName", "临时工丁",
				"cMobileNo", "13899990004", "companyId", "F001", "roles", new ArrayList<Object>(Arrays.asList("F-Picking")),
				"bStop", 0, "iStart", "0", "cUserIcon", ""));
		try {
			MemberManageActivity members = open("fadmin", "userManager", MemberManageActivity.class);
			// Both taps come before the first request has gone out.
			List<Runnable> held = new ArrayList<Runnable>();
			// Every AsyncTask started from here on is only collected into `held`.
			ShadowPausedAsyncTask.overrideExecutor(held::add);
			for (String name : new String[] {"临时工丙", "临时工丁"}) {
				memberRow(members, name).findViewById(R.id.btn_auth).performClick();
				memberRow(members, name).findViewById(R.id.togglebutton).performClick();
			}
			// All four held requests run only after every tap. Both members ending authorized and
			// stopped shows each request carried its own member, not the last one tapped.
			for (Runnable request : held) {
				request.run();
			}
			settle();
			assertEquals("1", first.get("iStart"));
			assertEquals("1", second.get("iStart"));
			assertEquals(1, first.get("bStop"));
			assertEquals(1, second.get("bStop"));
		} finally {
			server.store.table("users").remove(first);
			server.store.table("users").remove(second);
		}
	}
}
