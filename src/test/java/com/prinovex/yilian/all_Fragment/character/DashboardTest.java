package com.prinovex.yilian.all_Fragment.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

public class DashboardTest extends DashTest {

	@Test
	public void buyerSeesProcurementSummaryByPeriodAndPriceWaves() {
		HomeActivity home = home("buyer");
		String today = pageText(home, R.id.procurement_tab_group, 0, R.id.procurement_viewpager, R.id.id_tv_amount_zz_cai);
		assertEquals("1500.00", today);
		assertNotEquals(today, pageText(home, R.id.procurement_tab_group, 3, R.id.procurement_viewpager, R.id.id_tv_amount_zz_cai));
		AdapterView<?> waves = (AdapterView<?>) home.findViewById(R.id.wave_alarm_list);
		assertEquals(2, waves.getAdapter().getCount());
		assertEquals("白乳胶", rowText(waves, 0, R.id.id_tv_trend_subtitle));
		assertEquals("10.71%↓", rowText(waves, 1, R.id.id_tv_trend_title));
	}

	@Test
	public void waveDetailListsAllRisesThenDeclines() {
		HomeActivity home = home("buyer");
		home.findViewById(R.id.wave_alarm_toggle_button).performClick();
		Intent intent = startedBy(home);
		assertEquals("采购价格波动", intent.getStringExtra("title"));
		Activity_Price_Wave_Detail_Activity detail = start(Activity_Price_Wave_Detail_Activity.class, intent);
		ListView list = (ListView) detail.findViewById(R.id.listview_price_wave);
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
		assertEquals("白卡纸", rowText(alarms, 0, R.id.quota_detail));
		assertEquals("限额80", rowText(alarms, 0, R.id.quota_limit));
		assertEquals("限额300", rowText(alarms, 1, R.id.quota_limit));
	}

	@Test
	public void salesManagerSeesSalesSubtotalsAndDecline() {
		HomeActivity home = home("vmanager");
		assertEquals("1500.00", pageText(home, R.id.salestabgroup, 0, R.id.salesMenuPager, R.id.id_tv_item_sale_summary_));
		assertEquals(3, ((ViewGroup) home.findViewById(R.id.category_filter_tabs)).getChildCount());
		AdapterView<?> decline = (AdapterView<?>) home.findViewById(R.id.tabItemListView);
		assertEquals("10.71%↓", rowText(decline, 0, R.id.id_tv_compare_trend));
		home.findViewById(R.id.subtotal_detail_toggle_button).performClick();
		Activity_Xiaoji_M_Detail detail = start(Activity_Xiaoji_M_Detail.class, startedBy(home));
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
		assertEquals("按材料", pageText(home, R.id.category_filter_tabs, 1, R.id.category_filter_viewpager, R.id.id_tv_category_name));
		home.findViewById(R.id.subtotal_detail_toggle_button).performClick();
		Activtiy_Xiaoji_Detail detail = start(Activtiy_Xiaoji_Detail.class, startedBy(home));
		assertEquals(2, ((ViewGroup) detail.findViewById(R.id.rb_tab_group)).getChildCount());
		AdapterView<?> customers = (AdapterView<?>) page(detail, R.id.rb_tab_group, 0, R.id.vp_switch).findViewById(R.id.id_lv_subtotal);
		assertEquals("华兴纸品厂", rowText(customers, 0, R.id.id_tv_subtotal_factory));
		assertEquals(1, customers.getAdapter().getCount());
	}

	@Test
	public void vendorWithoutDeclineShowsEmptyWavePanel() {
		HomeActivity home = home("sales2");
		assertEquals(View.VISIBLE, home.findViewById(R.id.emptyText1).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.emptyLayout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.detailButton).getVisibility());
	}

	@Test
	public void pickingManagerWorkbenchHostsPickingSummary() {
		HomeActivity home = home("pickmgr");
		ViewGroup container = (ViewGroup) home.findViewById(R.id.fac_picking_checking_layout);
		assertEquals(1, container.getChildCount());
	}

	@Test
	public void systemAdminCountsOpenTheirLists() {
		HomeActivity home = home("admin");
		assertEquals("工厂：" + server.store.table("factories").size(),
				((TextView) home.findViewById(R.id.row_one_first_value)).getText().toString());
		assertEquals("用户：" + server.store.table("users").size(),
				((TextView) home.findViewById(R.id.row_three_first_value)).getText().toString());
		Class<?>[] lists = {Show_Factory_List_Activity.class, Show_Supply_List_Activity.class, Show_User_list_Activity.class};
		int[] rows = {R.id.row_one_summary, R.id.row_two_summary, R.id.row_three_summary};
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			assertEquals(lists[i].getName(), startedBy(home).getComponent().getClassName());
		}
	}
}
