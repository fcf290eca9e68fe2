/*
 * Tests the message, notice, collection, invitation, role-picker and contact screens through their
 * views, checking each change against the rows in server.store. All tests share one store, so
 * every test that adds, edits or hides rows puts them back in a finally block. This keeps seed
 * counts, such as one collection for U004, true for the other tests. home, menu and the view
 * helpers log a seed user in and reach a screen the way a user would.
 */
package com.prinovex.yilian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.chatuidemo.ui.ConversationListFragment;
import com.prinovex.yilian.startup_login_switchcharactor.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import erpserver.Store;

public class MessagesTest extends AppTest {

	/**
	 * Starts the home screen from the intent the login screen recorded after logging in.
	 */
	static HomeActivity home(String user) {
		return start(HomeActivity.class, startedBy(login(user)));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static int image(View root, int id) {
		// Gives the resource id the drawable was made from, which the tests compare to tell icons
		// apart.
		return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * True when any of the user's collection rows holds the given ID.
	 */
	static boolean collected(String user, Object id) {
		for (Map<String, Object> row : server.store.where("collections", "cUserID", user)) {
			if (row.get("ID").equals(id)) {
				return true;
			}
		}
		return false;
	}

	/** Opens the Me tab's menu entry (0 releases, 1 collections, 2 invitations). */
	static <T extends Activity> T menu(String user, int entry, Class<T> screen) {
		HomeActivity home = home(user);
		click(home, R.id.ibtn_me);
		((ListView) home.findViewById(R.id.me_fragment_listview)).performItemClick(null, entry, entry);
		return start(screen, startedBy(home));
	}

	@Test
	public void noticesListCollectAndOpenTheDetailWithItsImages() {
		// The image field has an empty entry between two URLs; the detail screen later shows 2
		// images, so empty entries are skipped.
		Map<String, Object> notice = server.store.insert("notices", Store.row("ID", "901", "cTitle", "停电通知",
				"cContent", "明日停电", "dSendTime", "2026-12-10 08:00", "iSendID", "U001",
				"cImg", "http://www.shop-server.example:8080/files/a.png,,http://www.shop-server.example:8080/files/b.png"));
		try {
			HomeActivity home = home("buyer");
			click(home, R.id.ibtn_message);
			click(home, R.id.tab_tv_notification);
			ListView list = (ListView) home.findViewById(R.id.sysnotify_listview);
			// Every notice in the table is listed, with the one just inserted at position 0.
			assertEquals(server.store.table("notices").size(), list.getAdapter().getCount());
			View row = list.getAdapter().getView(0, null, list);
			assertEquals("停电通知", text(row, R.id.tv_title));
			assertEquals("明日停电", text(row, R.id.tv_sender));
			row.findViewById(R.id.iv_collect).performClick();
			settle();
			assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
			// The buyer login's collections are stored under U004.
			assertTrue(collected("U004", "901"));
			// A freshly built row view is read because the earlier one was bound before the
			// toggle.
			assertEquals(R.drawable.collect_showed, image(list.getAdapter().getView(0, null, list), R.id.iv_collect));
			list.getAdapter().getView(0, null, list).findViewById(R.id.iv_collect).performClick();
			settle();
			assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
			assertFalse(collected("U004", "901"));

			list.performItemClick(null, 0, 0);
			SysNotifyActivity detail = start(SysNotifyActivity.class, startedBy(home));
			View screen = detail.getWindow().getDecorView();
			// The detail title is shown wrapped in double quotes.
			assertEquals("\"停电通知\"", text(screen, R.id.right_pageSysNotify_title));
			assertEquals("2026-12-10 08:00", text(screen, R.id.right_pageSysNotify_time));
			assertEquals(2, ((ListView) detail.findViewById(R.id.right_pageSysNotify_imageList)).getAdapter().getCount());
			// Each click on the detail's icon flips both the server row and the icon between its
			// non-selected and selected drawables.
			assertEquals(R.drawable.collect_icon_non_selected, image(screen, R.id.right_pageSysNotify_collectIcon));
			click(detail, R.id.right_pageSysNotify_collectIcon);
			assertTrue(collected("U004", "901"));
			assertEquals(R.drawable.collect_icon_selected, image(screen, R.id.right_pageSysNotify_collectIcon));
			click(detail, R.id.right_pageSysNotify_collectIcon);
			assertFalse(collected("U004", "901"));
			assertEquals(R.drawable.collect_icon_non_selected, image(screen, R.id.right_pageSysNotify_collectIcon));
		} finally {
			// Removed even on failure, so the notice counts in other tests stay on the seed data.
			server.store.table("notices").remove(notice);
		}
	}

	@Test
	public void collectionsListOpenAndUncollect() {
		// The buyer's only seeded collection, which the list must show as its single row.
		Object id = server.store.where("collections", "cUserID", "U004").get(0).get("ID");
		MyCollectionActivity screen = menu("buyer", 1, MyCollectionActivity.class);
		try {
			ListView list = (ListView) screen.findViewById(R.id.rightPage_sysNotify_itemList);
			assertEquals(1, list.getAdapter().getCount());
			View row = list.getAdapter().getView(0, null, list);
			assertEquals("年底对账安排", text(row, R.id.sys_notice_item_title));
			list.performItemClick(null, 0, 0);
			// Opening a row passes the notice's ID as the ID extra.
			assertEquals(id, startedBy(screen).getStringExtra("ID"));
			row.findViewById(R.id.arrow).performClick();
			settle();
			assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
			// The row leaves the adapter at once, without the screen being reopened.
			assertEquals(0, list.getAdapter().getCount());
			assertFalse(collected("U004", id));
		} finally {
			// Re-added only if missing, so a failure before the uncollect click leaves no
			// duplicate row.
			if (!collected("U004", id)) {
				server.store.insert("collections", Store.row("cUserID", "U004", "ID", id));
			}
		}
	}

	@Test
	public void releasesListAndOpenWithoutTheCollectIcon() {
		MyReleaseActivity screen = menu("fmanager", 0, MyReleaseActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.rightPage_sysNotify_itemList);
		// The fmanager login's releases are the notices sent by U003.
		assertEquals(server.store.where("notices", "iSendID", "U003").size(), list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("年底对账安排", text(row, R.id.sys_notice_item_title));
		// Own releases hide the collect arrow, and their detail hides the collect icon too.
		assertEquals(View.INVISIBLE, row.findViewById(R.id.arrow).getVisibility());
		list.performItemClick(null, 0, 0);
		SysNotifyActivity detail = start(SysNotifyActivity.class, startedBy(screen));
		assertEquals("请各供应商于12月20日前完成本年度对账。", ((TextView) detail.findViewById(R.id.right_pageSysNotify_content)).getText().toString());
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.right_pageSysNotify_collectIcon).getVisibility());
	}

	@Test
	public void invitationsShowTheirStateAndAcceptChangesIt() {
		// Held by reference, so the server's change to isAgree shows on it, and finally can reset
		// it to 0 for other tests.
		Map<String, Object> pending = server.store.find("invitations", "cUserID", "U012");
		try {
			MyInviteActiivty screen = menu("buyer", 2, MyInviteActiivty.class);
			ListView list = (ListView) screen.findViewById(R.id.rightpage_myInvite_List);
			assertEquals(2, list.getAdapter().getCount());
			View accepted = list.getAdapter().getView(0, null, list);
			assertEquals("张强", text(accepted, R.id.nickname));
			// The accept marker is visible for an accepted invitation, and gone for a pending one
			// until recommand is clicked.
			assertEquals(View.VISIBLE, accepted.findViewById(R.id.accept).getVisibility());
			View row = list.getAdapter().getView(1, null, list);
			assertEquals("来自吴刚的邀请", text(row, R.id.message));
			assertEquals("金源辅料贸易公司", text(row, R.id.desc));
			assertEquals(View.GONE, row.findViewById(R.id.accept).getVisibility());
			row.findViewById(R.id.recommand).performClick();
			settle();
			assertEquals("已接受邀请", ShadowToast.getTextOfLatestToast());
			assertEquals(1, pending.get("isAgree"));
			assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.accept).getVisibility());
		} finally {
			pending.put("isAgree", 0);
		}
	}

	@Test
	public void chosenRolesToggleAndReturnOnConfirm() {
		login("fadmin");
		// With from set to 0, the screen shows its confirm button.
		Choose_Member_Activity screen = start(Choose_Member_Activity.class,
				new Intent(context(), Choose_Member_Activity.class).putExtra("from", 0));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.confirmButton).getVisibility());
		ListView list = (ListView) screen.findViewById(R.id.listView);
		assertEquals(6, list.getAdapter().getCount());
		// Position 1 is clicked twice and toggles back off, leaving rows 0 and 2 chosen.
		for (int position : new int[] {0, 1, 2, 1}) {
			list.performItemClick(null, position, position);
		}
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("工厂经理", text(first, R.id.member_name));
		assertEquals(R.drawable.member_checked, shadowOf(first.findViewById(R.id.select_bt).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.member_unchecked,
				shadowOf(list.getAdapter().getView(1, null, list).findViewById(R.id.select_bt).getBackground()).getCreatedFromResId());
		click(screen, R.id.confirmButton);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// Chosen rows come back as comma-joined names and role numbers in list order.
		assertEquals("工厂经理,采购经理", shadowOf(screen).getResultIntent().getStringExtra("cRoleName"));
		assertEquals("F-Manager,F-PurchaserManager", shadowOf(screen).getResultIntent().getStringExtra("cRoleNo"));
	}

	@Test
	public void contactDetailShowsThePersonAndStartsAChat() {
		login("buyer");
		MailList_ContractInfoActivity screen = start(MailList_ContractInfoActivity.class,
				new Intent(context(), MailList_ContractInfoActivity.class).putExtra("id", "U003").putExtra("name", "李明"));
		View root = screen.getWindow().getDecorView();
		assertEquals("李明", text(root, R.id.subtitle_txtv));
		assertEquals("13800000003", text(root, R.id.mail_list_contractInfo_mobile));
		assertEquals("fmanager@example.com", text(root, R.id.mail_list_contractInfo_email));
		assertEquals("华兴纸品厂 - F-Manager", text(root, R.id.mail_list_contractInfo_name));
		click(screen, R.id.mail_list_contract_info_chat);
		Intent chat = startedBy(screen);
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// The chat id of U003 is its login name with the easy_ prefix.
		assertEquals("easy_fmanager", chat.getStringExtra("userId"));
		assertEquals("李明", chat.getStringExtra("name"));
	}

	@Test
	public void incomingChatMessageShowsInTheConversationList() {
		HomeActivity home = home("buyer");
		click(home, R.id.ibtn_message);
		ConversationListFragment conversations = null;
		// The conversation list is found among the child fragments of the message tab's fragment.
		for (Fragment fragment : home.getSupportFragmentManager().findFragmentByTag("Home_Message_Fragment").getChildFragmentManager().getFragments()) {
			if (fragment instanceof ConversationListFragment) {
				conversations = (ConversationListFragment) fragment;
			}
		}
		// Hands the chat manager a message as if it had arrived from easy_sales for easy_buyer.
		EMClient.getInstance().chatManager().deliver(new EMMessage("easy_sales", "easy_buyer", "明天送货"));
		settle();
		ListView list = (ListView) conversations.getView();
		boolean shown = false;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Conversation items are strings made of the sender, a colon and the last message.
			shown |= "easy_sales: 明天送货".equals(list.getAdapter().getItem(i));
		}
		assertTrue(shown);
	}

	@Test
	public void releasesGoneAtAReloadLeaveTheListEmpty() {
		HomeActivity home = home("fmanager");
		click(home, R.id.ibtn_me);
		((ListView) home.findViewById(R.id.me_fragment_listview)).performItemClick(null, 0, 0);
		// The controller is kept so the screen can later be paused and resumed.
		ActivityController<MyReleaseActivity> screen = Robolectric.buildActivity(MyReleaseActivity.class, startedBy(home)).setup();
		settle();
		ListView list = (ListView) screen.get().findViewById(R.id.rightPage_sysNotify_itemList);
		assertTrue(list.getChildCount() > 0);
		List<Map<String, Object>> mine = server.store.where("notices", "iSendID", "U003");
		for (Map<String, Object> notice : mine) {
			// Changing the sender hides the rows from U003 without deleting them; finally puts the
			// old value back.
			notice.put("iSendID", "U003-deleted");
		}
		try {
			// Resuming reloads the list, which now has no rows.
			screen.pause().resume();
			settle();
			assertEquals(0, list.getChildCount());
		} finally {
			for (Map<String, Object> notice : mine) {
				notice.put("iSendID", "U003");
			}
		}
	}

	@Test
	public void contactDetailOfALapsedSessionShowsWhyAndOpensNoChat() {
		// Takes the login's intent off Robolectric's queue, so the final check sees only what the
		// contact screen starts.
		startedBy(login("buyer"));
		// Replacing the stored token makes the app's session stale, so the screen toasts instead
		// of loading and the chat button starts nothing.
		server.store.user("U004").put("token", "signed-in-elsewhere");
		MailList_ContractInfoActivity screen = start(MailList_ContractInfoActivity.class,
				new Intent(context(), MailList_ContractInfoActivity.class).putExtra("id", "U003").putExtra("name", "李明"));
		assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
		click(screen, R.id.mail_list_contract_info_chat);
		assertEquals(null, startedBy(screen));
	}
}
