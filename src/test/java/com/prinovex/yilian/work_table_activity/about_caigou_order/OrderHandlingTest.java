/*
 * Robolectric tests of what happens to an order after the buyer sends it: the salesman confirms or
 * rejects it, the stock keeper stores a shipped one, and a customer category is picked. Orders are
 * maps in the in-memory server store, reached through PurchaseOrderTest's static helpers. Each
 * test first puts an order into the state it needs, by copying a seeded order with newDraft and
 * writing iStates directly. It then checks that the screen's actions rewrote that same stored map.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import static com.prinovex.yilian.work_table_activity.about_caigou_order.PurchaseOrderTest.intent;
import static com.prinovex.yilian.work_table_activity.about_caigou_order.PurchaseOrderTest.newDraft;
import static com.prinovex.yilian.work_table_activity.about_caigou_order.PurchaseOrderTest.order;
import static com.prinovex.yilian.work_table_activity.about_caigou_order.PurchaseOrderTest.rows;
import static com.prinovex.yilian.work_table_activity.about_caigou_order.PurchaseOrderTest.tapRow;
import static com.prinovex.yilian.work_table_activity.about_caigou_order.PurchaseOrderTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.OrderItem;
import com.prinovex.yilian.all_Fragment.character.DashTest;
import com.prinovex.yilian.work_table_activity.CustomerListActivity;
import com.prinovex.yilian.work_table_activity.about_duizhang_order.Pro_YeWu_CaoGaoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The salesman's and the stock keeper's handling of orders, and the customer category picker. */
public class OrderHandlingTest extends DashTest {

	/** The row of the order in a list of adapter2.OrderItem rows, or -1. */
	static int indexOf(ListView list, String id) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Casts every adapter item to OrderItem, so it suits only lists whose adapter holds
			// those. A missing id gives -1, and callers assert presence with >= 0.
			if (((OrderItem) list.getAdapter().getItem(i)).getId().equals(id)) {
				return i;
			}
		}
		return -1;
	}

	static Deal_Caigou_order_Detail_Activity salesmanOpens(String id) {
		// Starts the salesman's detail screen with the extras a pending-list tap would pass: state
		// "2", an empty from and the V-Salesman character.
		return start(Deal_Caigou_order_Detail_Activity.class, intent(Deal_Caigou_order_Detail_Activity.class,
				"ID", id, "status", "待处理", "iStates", "2", "from", "", "character", "V-Salesman"));
	}

	@Test
	public void salesmanOpensTheStateListOnTheFirstTapAndConfirmsAnOrder() {
		String id = newDraft();
		// The copied draft starts in state "0". Writing "2" into the stored map makes it an order
		// awaiting the salesman without going through the buyer's screens.
		order(id).put("iStates", "2");
		login("sales");
		Check_Purchase_Order_bill_Activity_c summary = start(Check_Purchase_Order_bill_Activity_c.class,
				intent(Check_Purchase_Order_bill_Activity_c.class, "character", "V-Salesman"));
		assertTrue(title(summary).startsWith("订单处理("));
		tapRow(summary.getListView(), 0);
		// The summary tap only fires an intent. The state list is not started here; only its
		// target class and state extra are checked.
		Intent opened = startedBy(summary);
		assertEquals(Pro_YeWu_CaoGaoActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("2", opened.getStringExtra("iStates"));

		Deal_Caigou_order_Detail_Activity detail = salesmanOpens(id);
		assertEquals("查看订单详情", title(detail));
		assertEquals("客户：华兴纸品厂", ((android.widget.TextView) detail.findViewById(R.id.tv_title3)).getText().toString());
		assertEquals("确认订单", detail.getConfirmButton().getText().toString());
		// Confirming moves the stored order from state 2 to 3 and finishes the screen.
		click(detail, R.id.confirm_button);
		assertEquals("3", order(id).get("iStates"));
		assertTrue(detail.isFinishing());
	}

	@Test
	public void rejectSendsOnlyTheTypedReason() {
		String id = newDraft();
		order(id).put("iStates", "2");
		login("sales");
		Deal_Caigou_order_Detail_Activity detail = salesmanOpens(id);
		click(detail, R.id.cancel_button);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Tapping OK with the reason box left empty must only toast and leave the order in state
		// 2.
		dialog.findViewById(R.id.positiveButton).performClick();
		settle();
		assertEquals("请填写拒绝原因!", ShadowToast.getTextOfLatestToast());
		assertEquals("2", order(id).get("iStates"));

		// The second attempt starts a new detail screen and types a reason. That moves the order
		// to state 5 and stores exactly the typed text in cNote.
		detail = salesmanOpens(id);
		click(detail, R.id.cancel_button);
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("单价有误");
		dialog.findViewById(R.id.positiveButton).performClick();
		settle();
		assertEquals("5", order(id).get("iStates"));
		assertEquals("单价有误", order(id).get("cNote"));
	}

	/** Today's FF buy money on the buyer's workbench and today's sales on 吴刚's (V002). */
	static double[] todayFigures() {
		// Parses the two figures as doubles from the first page of each home's tab pager. The
		// first comes from the buyer's home, the second from sales2's. The storing test compares
		// them before and after the action.
		return new double[] {
				Double.parseDouble(pageText(home("buyer"), R.id.procurement_tab_group, 0, R.id.procurement_viewpager, R.id.id_tv_amount_ff_cai)),
				Double.parseDouble(pageText(home("sales2"), R.id.salestabgroup, 0, R.id.salesMenuPager, R.id.id_tv_item_sale_summary_))};
	}

	@Test
	public void stockKeeperStoresAShippedOrder() {
		// The seed's shipped order: 吴刚 (V002) sells 白乳胶 at 90, up from 85.
		String id = (String) server.store.where("orders", "iStates", "4").get(0).get("orderID");
		double[] before = todayFigures();
		login("stock");
		Purchase_Into_Storehouse summary = start(Purchase_Into_Storehouse.class);
		assertTrue(title(summary).startsWith("采购入库("));
		tapRow(summary.getListView(), 0);
		Deal_Library_6_list01 list = start(Deal_Library_6_list01.class, startedBy(summary));
		assertEquals("待入库", title(list));
		// The row is located by order id, so the test does not depend on where the list sorts that
		// order.
		tapRow(rows(list), indexOf(rows(list), id));
		Intent opened = startedBy(list);
		assertEquals(id, opened.getStringExtra("ID"));
		Deal_library_6_list_Detail detail = start(Deal_library_6_list_Detail.class, opened);
		assertEquals("入库", detail.getPrimaryButton().getText().toString());
		click(detail, R.id.primary_button);
		// Storing moves the order to state 6 and stamps dStorageTime with today's date in the
		// yyyy-MM-dd form that LocalDate.toString gives.
		assertEquals("6", order(id).get("iStates"));
		assertEquals(LocalDate.now().toString(), order(id).get("dStorageTime"));

		double[] after = todayFigures();
		double total = Double.parseDouble((String) order(id).get("iSum"));
		// Both figures must grow by exactly the order's iSum, within 0.001. For example, a figure
		// of 1200.00 before and an iSum of 450.00 must give 1650.00 after.
		assertEquals(before[0] + total, after[0], 0.001);
		assertEquals(before[1] + total, after[1], 0.001);
		AdapterView<?> waves = (AdapterView<?>) home("buyer").findViewById(R.id.wave_alarm_list);
		// The first row of the buyer's wave alarm list must then show the item whose price rose,
		// with the new price in two decimals.
		assertEquals("白乳胶", rowText(waves, 0, R.id.id_tv_trend_subtitle));
		assertEquals("最新价格90.00", rowText(waves, 0, R.id.id_tv_trend_value));
	}

	@Test
	public void customerCategoryTapReturnsTypeAndName() {
		CustomerListActivity picker = start(CustomerListActivity.class);
		assertEquals("客户类别", title(picker));
		tapRow((ListView) picker.findViewById(R.id.customer_types_list), 1);
		// The picker answers through its result intent rather than by starting a screen. Row 1
		// must return the type code and its display name, and the picker must finish.
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("bookseller", result.getStringExtra("cType"));
		assertEquals("书商", result.getStringExtra("cTypeName"));
		assertTrue(picker.isFinishing());
	}
}
