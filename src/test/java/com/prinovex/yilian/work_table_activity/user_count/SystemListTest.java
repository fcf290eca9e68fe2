/*
 * Checks the system admin's lists of factories, vendors and users, opened directly by intent with
 * a title extra. The factory list shows pages of 20 rows, returns to the first page on resume and
 * can be searched. The vendor and user lists show every row of their table. A click opens a detail
 * screen with the row's data, and a non-admin login gets no rows.
 */
package com.prinovex.yilian.work_table_activity.user_count;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prinovex.yilian.AppTest;
import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.Base_System_Item;
import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;
import com.prinovex.yilian.work_table_activity.about_detail.System_admin_detail_info_Activity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.Test;

public class SystemListTest extends AppTest {

	/**
	 * Runs before each test, so a test that needs another role logs in again itself.
	 */
	@Before
	public void logIn() {
		login("admin");
	}

	/**
	 * Builds an explicit intent for the list activity, and the title extra sets which list is
	 * shown.
	 */
	static <T extends android.app.Activity> T open(Class<T> type, String title) {
		return start(type, new Intent(context(), type).putExtra("title", title));
	}

	/**
	 * All three list screens use the same list_view id, so one helper counts rows for any of them.
	 */
	static int rows(android.app.Activity list) {
		return ((ListView) list.findViewById(R.id.list_view)).getAdapter().getCount();
	}

	@Test
	public void factoryListPagesAndOpensDetail() {
		ActivityController<Show_Factory_List_Activity> controller = Robolectric.buildActivity(Show_Factory_List_Activity.class,
				new Intent(context(), Show_Factory_List_Activity.class).putExtra("title", "工厂")).setup();
		settle();
		Show_Factory_List_Activity list = controller.get();
		// First page: 20 rows with the more button showing. One press loads the rest of the
		// factories table and hides the button.
		assertEquals(20, rows(list));
		View more = list.findViewById(R.id.more_container);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		settle();
		assertEquals(server.store.table("factories").size(), rows(list));
		assertEquals(View.GONE, more.getVisibility());
		controller.pause().resume();
		settle();
		// Resuming reloads from the first page: 20 rows again, with the more button back.
		assertEquals(20, rows(list));
		assertEquals(View.VISIBLE, more.getVisibility());
		ListView listView = (ListView) list.findViewById(R.id.list_view);
		listView.performItemClick(null, 0, 0);
		Intent detail = startedBy(list);
		assertEquals(System_admin_detail_info_Activity.class.getName(), detail.getComponent().getClassName());
		// The detail screen gets the clicked factory as a Base_System_Item parcelable under the
		// key content.
		assertEquals("华兴纸品厂", ((Base_System_Item) detail.getParcelableExtra("content")).getFactoryName());
	}

	@Test
	public void searchNarrowsTheList() {
		Show_Factory_List_Activity list = open(Show_Factory_List_Activity.class, "工厂");
		EditText search = (EditText) list.findViewById(R.id.search_text);
		search.requestFocus();
		shadowOf(list).setCurrentFocus(search);
		search.setText("纸箱");
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
		// Five factories match, fewer than a page of 20, so the more button stays hidden.
		assertEquals(5, rows(list));
		assertEquals(View.GONE, list.findViewById(R.id.more_container).getVisibility());
	}

	@Test
	public void listsAreForTheSystemAdminOnly() {
		login("buyer");
		// Logged in as a buyer, the factory list comes back empty.
		assertEquals(0, rows(open(Show_Factory_List_Activity.class, "工厂")));
	}

	@Test
	public void vendorAndUserListsOpenTheirDetails() {
		assertEquals(server.store.table("vendors").size(), rows(open(Show_Supply_List_Activity.class, "供应商")));
		Show_User_list_Activity users = open(Show_User_list_Activity.class, "注册用户");
		assertEquals(server.store.table("users").size(), rows(users));
		((ListView) users.findViewById(R.id.list_view)).performItemClick(null, 2, 2);
		Intent detail = startedBy(users);
		assertEquals(Person_Detail_Activity.class.getName(), detail.getComponent().getClassName());
		// Row 2 of the list is row 2 of the users table, so the list keeps the store's order, and
		// the detail screen receives that user's cUserID.
		assertEquals(server.store.table("users").get(2).get("cUserID"), detail.getStringExtra("c_cUserID"));
	}
}
