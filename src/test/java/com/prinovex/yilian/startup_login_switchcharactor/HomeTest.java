/*
 * Covers the home screen after login: the four bottom tabs, the workbench header and items, role
 * switching through the role list, the "me" tab's menu and links, exit by pressing back twice, and
 * the push alias. `home()` logs a seed user in and starts the screen the login opened.
 * `roleList()` taps the role name and follows it to the role list. Tests that change the user's
 * role or role set on the server put the seed values back in `finally`.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.prinovex.yilian.AppTest;
import com.prinovex.yilian.MyCollectionActivity;
import com.prinovex.yilian.R;
import com.prinovex.yilian.about_me.MePersDataActivity;
import com.prinovex.yilian.about_me.MeSettingActivity;
import com.prinovex.yilian.mode.RoleInfo;
import com.prinovex.yilian.work_table_activity.about_caigou_order.Purchasing_OrderList_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class HomeTest extends AppTest {

	static HomeActivity home(String user) {
		return start(HomeActivity.class, startedBy(login(user)));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void eachTabShowsItsFragmentAndHighlightsItsButton() {
		HomeActivity home = home("buyer");
		// Parallel arrays: `buttons[i]` must show the fragment whose simple class name is
		// `fragments[i]`.
		int[] buttons = {R.id.ibtn_message, R.id.ibtn_mail_list, R.id.ibtn_me, R.id.ibtn_work};
		String[] fragments = {"Home_Message_Fragment", "Home_MailList_Fragment", "Home_Me_Fragment", "Home_Work_Fragment"};
		for (int i = 0; i < buttons.length; i++) {
			click(home, buttons[i]);
			ViewGroup frame = (ViewGroup) home.findViewById(R.id.home_frame);
			// One child in the frame means a tab swap replaces the view rather than stacking
			// views.
			assertEquals(1, frame.getChildCount());
			boolean shown = false;
			for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
				// A fragment counts as shown only if its class matches and its own view is the
				// frame's child.
				shown |= fragment.getClass().getSimpleName().equals(fragments[i]) && fragment.getView() == frame.getChildAt(0);
			}
			assertTrue(fragments[i], shown);
			for (int button : buttons) {
				// The current tab's button is disabled and all others are enabled; this enabled
				// state is how the highlight is checked.
				assertEquals(button != buttons[i], home.findViewById(button).isEnabled());
			}
		}
		click(home, R.id.ibtn_message);
		assertTrue(home.findViewById(R.id.home_message_container) != null);
	}

	@Test
	public void workbenchShowsUserRoleAndTheRolesItems() {
		HomeActivity home = home("buyer");
		// Looked up from the decor view so that any view in the window can be found.
		assertEquals("王芳", text(home.getWindow().getDecorView(), R.id.work_name_id));
		assertEquals("采购员", text(home.getWindow().getDecorView(), R.id.work_switch_id));
		GridView grid = (GridView) home.findViewById(R.id.home_work_gridview);
		// The buyer role has five workbench items, with 采购订单 first.
		assertEquals(5, grid.getAdapter().getCount());
		assertEquals("采购订单", text(grid.getAdapter().getView(0, null, grid), R.id.item_text));
	}

	@Test
	public void workbenchItemOpensItsScreenWithTheRole() {
		HomeActivity home = home("buyer");
		GridView grid = (GridView) home.findViewById(R.id.home_work_gridview);
		grid.performItemClick(null, 0, 0);
		Intent started = startedBy(home);
		assertEquals(Purchasing_OrderList_Activity.class.getName(), started.getComponent().getClassName());
		// The started screen receives the role number as the "character" extra.
		assertEquals("F-Purchaser", started.getStringExtra("character"));
	}

	@Test
	public void itemWithoutAScreenOpensNothing() {
		HomeActivity home = home("buyermgr");
		GridView grid = (GridView) home.findViewById(R.id.home_work_gridview);
		// The buyer manager's first item has a label but no screen, so clicking it starts nothing.
		assertEquals("采购审核", text(grid.getAdapter().getView(0, null, grid), R.id.item_text));
		grid.performItemClick(null, 0, 0);
		assertNull(startedBy(home));
	}

	static UserTypeListActivity roleList(HomeActivity home) {
		click(home, R.id.work_switch_id);
		Intent intent = startedBy(home);
		// `from` 1 is the value the role list must receive when opened from home. Home finishes as
		// it opens the list.
		assertEquals(1, intent.getIntExtra("from", -1));
		assertTrue(home.isFinishing());
		return start(UserTypeListActivity.class, intent);
	}

	@Test
	public void switchingRoleStoresItAndReopensHomeWithItsWorkbench() {
		UserTypeListActivity roles = roleList(home("buyer"));
		ListView list = (ListView) roles.findViewById(R.id.listview);
		// All 11 roles are listed whatever the user holds. Index 4 is 采购经理.
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("采购经理", text(list.getAdapter().getView(4, null, list), R.id.name));
		StringBuilder held = new StringBuilder();
		// Roles marked enabled are exactly the two the seed buyer holds, each followed by a space.
		for (Object role : roles.roleList) {
			if ("true".equals(((RoleInfo) role).getEnabled())) {
				held.append(((RoleInfo) role).getRoleNo()).append(' ');
			}
		}
		assertEquals("F-Purchaser F-PurchaserManager ", held.toString());
		try {
			// Switching to the manager role updates both the server's user row and the saved
			// preference. The home screen it reopens then shows the manager's two items.
			list.performItemClick(null, 4, 4);
			settle();
			assertEquals("F-PurchaserManager", server.store.user("U004").get("cRoleNo"));
			assertEquals("F-PurchaserManager", context().getSharedPreferences("userdata", 0).getString("user_roleId", ""));
			HomeActivity home = start(HomeActivity.class, startedBy(roles));
			assertEquals("采购经理", text(home.getWindow().getDecorView(), R.id.work_switch_id));
			assertEquals(2, ((GridView) home.findViewById(R.id.home_work_gridview)).getAdapter().getCount());
		} finally {
			// Puts the seed role back even if an assertion above failed.
			server.store.user("U004").put("cRoleNo", "F-Purchaser");
		}
	}

	@Test
	public void roleTheUserLacksOnlyToasts() {
		UserTypeListActivity roles = roleList(home("buyer"));
		((ListView) roles.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		settle();
		assertEquals("对不起您还没有获取该项权限！", ShadowToast.getTextOfLatestToast());
		assertNull(startedBy(roles));
	}

	@Test
	public void refusedSwitchToastsAndKeepsTheRole() {
		UserTypeListActivity roles = roleList(home("buyer"));
		List<String> held = Arrays.asList("F-Purchaser");
		// Leaves U004 with only the purchaser role on the server, so the switch to manager at
		// index 4 is refused there.
		server.store.user("U004").put("roles", new java.util.ArrayList<String>(held));
		try {
			((ListView) roles.findViewById(R.id.listview)).performItemClick(null, 4, 4);
			settle();
		} finally {
			// Restores both seed roles before the assertions, so a failing assertion leaves the
			// store unchanged.
			server.store.user("U004").put("roles", new java.util.ArrayList<String>(Arrays.asList("F-Purchaser", "F-PurchaserManager")));
		}
		assertEquals("切换角色失败!", ShadowToast.getTextOfLatestToast());
		// The saved role stays the old one after a refused switch.
		assertEquals("F-Purchaser", context().getSharedPreferences("userdata", 0).getString("user_roleId", ""));
		assertNull(startedBy(roles));
	}

	@Test
	public void meTabShowsTheUserAndItsMenuAndLinks() {
		HomeActivity home = home("buyer");
		click(home, R.id.ibtn_me);
		View me = home.getWindow().getDecorView();
		assertEquals("王芳", text(me, R.id.me_tv_name));
		// The subtitle joins company name and role name with " - ".
		assertEquals("华兴纸品厂 - 采购员", text(me, R.id.me_tv_situation));
		ListView menu = (ListView) home.findViewById(R.id.me_fragment_listview);
		assertEquals(3, menu.getAdapter().getCount());
		assertEquals("我的收藏", text(menu.getAdapter().getView(1, null, menu), R.id.image_text_title));
		menu.performItemClick(null, 1, 1);
		assertEquals(MyCollectionActivity.class.getName(), startedBy(home).getComponent().getClassName());
		click(home, R.id.me_tv_data);
		Intent data = startedBy(home);
		assertEquals(MePersDataActivity.class.getName(), data.getComponent().getClassName());
		// The personal data screen receives a one-element list extra.
		assertEquals(1, ((List<?>) data.getSerializableExtra("list")).size());
		click(home, R.id.me_tv_seting);
		assertEquals(MeSettingActivity.class.getName(), startedBy(home).getComponent().getClassName());
	}

	@Test
	public void backTwiceExitsAndLogsTheChatOut() {
		HomeActivity home = home("buyer");
		// Home logs the buyer into chat as "easy_buyer". After exiting there is no current chat
		// user.
		assertEquals("easy_buyer", EMClient.getInstance().getCurrentUser());
		// The first press only warns; the activity must not be finishing yet.
		home.onBackPressed();
		assertEquals("再次点击退出易联！", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		settle();
		assertTrue(home.isFinishing());
		assertNull(EMClient.getInstance().getCurrentUser());
	}

	@Test
	public void homeSetsThePushAlias() {
		home("buyer");
		// The alias is the login name followed by "_yilian".
		assertEquals("buyer_yilian", JPushInterface.getAlias());
	}
}
