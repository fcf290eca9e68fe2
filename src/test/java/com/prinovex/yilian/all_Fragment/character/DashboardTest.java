/*
 * Checks the role-specific workbench panels of the home screen: buyer, factory manager, sales
 * manager, salesman, vendor, picking manager and system admin. Values are compared with the seed
 * store, and the detail screens the panels' toggles open are also tested. It also checks that the
 * panels survive recreation of the activity, and how the admin's counts behave when the activity
 * stops or is destroyed while they load. The `DashTest` helpers do the tapping and reading.
 * `shown()` flattens a panel into a sorted list of visible texts and counts, so before and after
 * recreation can be compared as plain lists.
 */
package com.prinovex.yilian.all_Fragment.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.startup_login_switchcharactor.HomeActivity;
import com.prinovex.yilian.work_table_activity.user_count.Show_Factory_List_Activity;
import com.prinovex.yilian.work_table_activity.user_count.Show_Supply_List_Activity;
import com.prinovex.yilian.work_table_activity.user_count.Show_User_list_Activity;
import com.prinovex.yilian.work_table_activity.work_table_details.Activity_Price_Wave_Detail_Activity;
import com.prinovex.yilian.work_table_activity.work_table_details.Activity_Xiaoji_M_Detail;
import com.prinovex.yilian.work_table_activity.work_table_details.Activtiy_Xiaoji_Detail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DashboardTest extends DashTest {

	@Test
	public void buyerSeesProcurementSummaryByPeriodAndPriceWaves() {
		HomeActivity home = home("buyer");
		// Reads the amount on the page selected by tab value 0. Tab 3 below is only required to
		// differ, so the test holds for any seed totals that differ between periods.
		String today = pageText(home, R.id.procurement_tab_group, 0, R.id.procurement_viewpager, R.id.id_tv_amount_zz_cai);
		assertEquals("1500.00", today);
		assertNotEquals(today, pageText(home, R.id.procurement_tab_group, 3, R.id.procurement_viewpager, R.id.id_tv_amount_zz_cai));
		AdapterView<?> waves = (AdapterView<?>) home.findViewById(R.id.wave_alarm_list);
		assertEquals(2, waves.getAdapter().getCount());
		// The two wave rows shown on the home panel are checked by subtitle (row 0) and by
		// percentage title (row 1).
		assertEquals("白乳胶", rowText(waves, 0, R.id.id_tv_trend_subtitle));
		assertEquals("10.71%↓", rowText(waves, 1, R.id.id_tv_trend_title));
	}

	@Test
	public void waveDetailListsAllRisesThenDeclines() {
		HomeActivity home = home("buyer");
		home.findViewById(R.id.wave_alarm_toggle_button).performClick();
		// The toggle does not open the detail itself; it starts an intent that the test must start
		// as an activity.
		Intent intent = startedBy(home);
		assertEquals("采购价格波动", intent.getStringExtra("title"));
		Activity_Price_Wave_Detail_Activity detail = start(Activity_Price_Wave_Detail_Activity.class, intent);
		ListView list = (ListView) detail.findViewById(R.id.listview_price_wave);
		// The detail screen has four rows against two on the home panel. Rows 1 and 3 are checked
		// by material.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("油墨", rowText(list, 1, R.id.id_tv_trend_subtitle));
		assertEquals("瓦楞纸", rowText(list, 3, R.id.id_tv_trend_subtitle));
	}

	@Test
	public void factoryManagerSeesOverQuotaAlarms() {
		HomeActivity home = home("fmanager");
		assertNotNull(home.findViewById(R.id.procurement_viewpager));
		AdapterView<?> alarms = (AdapterView<?>) home.findViewById(R.id.alarm_list);
		// Picking tests may issue more material, so only the seed's certain excesses are checked.
		assertTrue(alarms.getAdapter().getCount() >= 2);
		// Rows 0 and 1 are seed rows whose limits are fixed. Any extra rows from picking tests
		// come after them.
		assertEquals("白卡纸", rowText(alarms, 0, R.id.quota_detail));
		assertEquals("限额80", rowText(alarms, 0, R.id.quota_limit));
		assertEquals("限额300", rowText(alarms, 1, R.id.quota_limit));
	}

	@Test
	public void salesManagerSeesSalesSubtotalsAndDecline() {
		HomeActivity home = home("vmanager");
		assertEquals("1500.00", pageText(home, R.id.salestabgroup, 0, R.id.salesMenuPager, R.id.id_tv_item_sale_summary_));
		// The sales manager has three category tabs, against the salesman's two further down.
		assertEquals(3, ((ViewGroup) home.findViewById(R.id.category_filter_tabs)).getChildCount());
		AdapterView<?> decline = (AdapterView<?>) home.findViewById(R.id.tabItemListView);
		assertEquals("10.71%↓", rowText(decline, 0, R.id.id_tv_compare_trend));
		home.findViewById(R.id.subtotal_detail_toggle_button).performClick();
		Activity_Xiaoji_M_Detail detail = start(Activity_Xiaoji_M_Detail.class, startedBy(home));
		// Page 1 of the detail pager groups by salesman. It is expected to hold a single subtotal
		// row.
		View salesmen = page(detail, R.id.rb_tab_group, 1, R.id.vp_switch);
		assertEquals("按业务员", ((TextView) salesmen.findViewById(R.id.id_tv_category_name)).getText().toString());
		AdapterView<?> rows = (AdapterView<?>) salesmen.findViewById(R.id.id_lv_subtotal);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("9570.00", rowText(rows, 0, R.id.id_tv_subtotal_value));
	}

	@Test
	public void salesmanSeesOwnSalesAndTwoSubtotalTabs() {
		HomeActivity home = home("sales");
		assertEquals(2, ((ViewGroup) home.findViewById(R.id.category_filter_tabs)).getChildCount());
		// The salesman's second category tab groups by material.
		assertEquals("按材料", pageText(home, R.id.category_filter_tabs, 1, R.id.category_filter_viewpager, R.id.id_tv_category_name));
		home.findViewById(R.id.subtotal_detail_toggle_button).performClick();
		Activtiy_Xiaoji_Detail detail = start(Activtiy_Xiaoji_Detail.class, startedBy(home));
		assertEquals(2, ((ViewGroup) detail.findViewById(R.id.rb_tab_group)).getChildCount());
		AdapterView<?> customers = (AdapterView<?>) page(detail, R.id.rb_tab_group, 0, R.id.vp_switch).findViewById(R.id.id_lv_subtotal);
		assertEquals("华兴纸品厂", rowText(customers, 0, R.id.id_tv_subtotal_factory));
		// The salesman sees only their own customer, so exactly one subtotal row.
		assertEquals(1, customers.getAdapter().getCount());
	}

	@Test
	public void vendorWithoutDeclineShowsEmptyWavePanel() {
		HomeActivity home = home("sales2");
		// With no decline to show, the empty text is visible while the list layout and the detail
		// button are gone.
		assertEquals(View.VISIBLE, home.findViewById(R.id.emptyText1).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.emptyLayout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.detailButton).getVisibility());
	}

	@Test
	public void pickingManagerWorkbenchHostsPickingSummary() {
		HomeActivity home = home("pickmgr");
		ViewGroup container = (ViewGroup) home.findViewById(R.id.fac_picking_checking_layout);
		// The container must hold one child, the picking summary panel.
		assertEquals(1, container.getChildCount());
	}

	@Test
	public void systemAdminCountsOpenTheirLists() {
		HomeActivity home = home("admin");
		// Expected counts come from the live store size, because other tests insert rows.
		assertEquals("工厂：" + server.store.table("factories").size(),
				((TextView) home.findViewById(R.id.row_one_first_value)).getText().toString());
		assertEquals("用户：" + server.store.table("users").size(),
				((TextView) home.findViewById(R.id.row_three_first_value)).getText().toString());
		// Parallel arrays: clicking `rows[i]` must start `lists[i]`.
		Class<?>[] lists = {Show_Factory_List_Activity.class, Show_Supply_List_Activity.class, Show_User_list_Activity.class};
		int[] rows = {R.id.row_one_summary, R.id.row_two_summary, R.id.row_three_summary};
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			assertEquals(lists[i].getName(), startedBy(home).getComponent().getClassName());
		}
	}

	/** The texts of the visible views under the view, and the counts of its lists and pagers, sorted. */
	static List<String> shown(View view, List<String> out) {
		// A hidden view ends the walk for its whole subtree, so nothing under it is listed.
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		} else if (view instanceof ViewPager) {
			out.add("pages " + ((ViewPager) view).getAdapter().getCount());
		}
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof AdapterView) {
			out.add("rows " + ((AdapterView<?>) view).getCount());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				shown(((ViewGroup) view).getChildAt(i), out);
			}
		}
		// Sorting makes the result independent of child order. It runs at every level, so the
		// top-level result is sorted.
		Collections.sort(out);
		return out;
	}

	@Test
	public void recreatedHomeShowsEachRolePanelAsBeforeAndOneListPerTab() {
		for (String user : new String[] {"admin", "buyer", "buyermgr", "fmanager", "pickmgr", "vmanager", "sales"}) {
			// `setup()` takes the activity through create, start and resume.
			ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, startedBy(login(user))).setup();
			settle();
			// Visits the message and contacts tabs, so their fragments exist before recreation and
			// can be checked for duplicates after it.
			click(controller.get(), R.id.ibtn_message);
			click(controller.get(), R.id.ibtn_mail_list);
			// The workbench is the home screen's first fragment, before and after.
			List<String> before = shown(controller.get().getSupportFragmentManager().getFragments().get(0).getView(), new ArrayList<String>());
			// Destroys the activity and builds a new one from its saved state. `controller.get()`
			// then returns the new instance.
			controller.recreate();
			settle();
			HomeActivity home = controller.get();
			// The user is the assertion message, so a failure names the role.
			assertEquals(user, before, shown(home.getSupportFragmentManager().getFragments().get(0).getView(), new ArrayList<String>()));
			// Exactly one child each means the restored tab fragments were not added a second
			// time.
			assertEquals(user, 1, ((ViewGroup) home.findViewById(R.id.home_message_container)).getChildCount());
			assertEquals(user, 1, ((ViewGroup) home.findViewById(R.id.home_maillist)).getChildCount());
			if (user.equals("vmanager")) {
				// The third subtotal page is first built now, from the restored panel's content.
				View science = page(home, R.id.category_filter_tabs, 2, R.id.category_filter_viewpager);
				assertTrue(((AdapterView<?>) science.findViewById(R.id.id_lv_subtotal)).getCount() > 0);
			}
		}
	}

	@Test
	public void adminLeavingWhileItsCountsLoadSeesThemOnReturnOrDropsThem() {
		Intent intent = startedBy(login("admin"));
		// AsyncTask work is collected here instead of run, so the test decides when each request
		// executes relative to the lifecycle.
		List<Runnable> held = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		// The first pass stops the activity and brings it back. The second destroys it before the
		// counts reply arrives.
		for (boolean back : new boolean[] {true, false}) {
			ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
			// Index 0 is the workbench request. Running it and idling the main looper delivers the
			// reply, which queues the counts request.
			held.remove(0).run();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("the workbench reply asks for the counts", 1, held.size());
			// The activity leaves before the counts request has run.
			controller.pause().stop();
			if (!back) {
				controller.destroy();
			}
			// The counts reply lands while the activity is stopped, or after it is destroyed. In
			// the destroyed case, the pass only requires that nothing throws.
			held.remove(0).run();
			shadowOf(Looper.getMainLooper()).idle();
			if (back) {
				// On return, the stopped activity must show the counts that arrived while it was
				// away.
				controller.start().resume();
				assertEquals("工厂：" + server.store.table("factories").size(),
						((TextView) controller.get().findViewById(R.id.row_one_first_value)).getText().toString());
			}
		}
	}
}
