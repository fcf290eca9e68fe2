/*
 * Drives the stock inquiry screen through the warehouse picker and checks its list. stockOf logs
 * in and opens the screen. It confirms the picker once with no row chosen, to show that the prompt
 * stays, and then chooses the named warehouse. Each picker answer is handed back by hand, and the
 * screen is then paused and resumed, which is when the shown code expects it to list stock. The
 * test then pages the list and searches it.
 */
package com.prinovex.yilian.work_table_activity.inquire_inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.work_table_activity.SettingsTest;
import com.prinovex.yilian.work_table_activity.contact.GetWareHouseType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class InventoryTest extends SettingsTest {

	/** Logs the user in and opens 库存查询 on the warehouse; resuming the controller lists the stock again. */
	public static ActivityController<Inquire_Inventory_Activity> stockOf(String login, String warehouse) {
		Intent intent = tapItem(home(login), "stock");
		ActivityController<Inquire_Inventory_Activity> controller = Robolectric.buildActivity(Inquire_Inventory_Activity.class, intent).setup();
		settle();
		Inquire_Inventory_Activity stock = controller.get();
		// With no warehouse chosen yet, opening the screen only toasts the prompt to pick one.
		assertEquals("请先选择要查询的仓库！", toast());
		click(stock, R.id.wareHouse_type_text);
		Intent ask = startedBy(stock);
		GetWareHouseType picker = start(GetWareHouseType.class, ask);
		click(picker, R.id.btn_confirm);
		// Robolectric does not carry a started activity's result back on its own, so the picker's
		// result intent is delivered to the stock screen against the same request intent.
		shadowOf(stock).receiveResult(ask, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		controller.pause().resume();
		settle();
		// Confirming the picker with no row selected leaves the screen without a warehouse, so the
		// resume toasts the prompt again.
		assertEquals("请先选择要查询的仓库！", toast());
		click(stock, R.id.wareHouse_type_text);
		ask = startedBy(stock);
		picker = start(GetWareHouseType.class, ask);
		ListView warehouses = (ListView) picker.findViewById(R.id.pull_refresh_list);
		int row = rowOf(warehouses, R.id.cuser_name, warehouse);
		// The list is clicked with no view, using the row index as both position and id.
		warehouses.performItemClick(null, row, row);
		click(picker, R.id.btn_confirm);
		// The picker returns the chosen warehouse's iWhID under the extra named iVenPersonID.
		assertEquals(server.store.find("warehouses", "cWhName", warehouse).get("iWhID"), shadowOf(picker).getResultIntent().getStringExtra("iVenPersonID"));
		shadowOf(stock).receiveResult(ask, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		controller.pause().resume();
		settle();
		return controller;
	}

	@Test
	public void pickedWarehouseListsItsStockLoadMoreAppendsAndSearchFilters() {
		Inquire_Inventory_Activity stock = stockOf("buyer", "一号纸库").get();
		assertEquals("一号纸库", text(stock, R.id.wareHouse_type_text));
		ListView list = (ListView) stock.findViewById(R.id.inventory_listView);
		// Worked example: the first page shows 30 rows with the load-more footer visible. One more
		// load brings the count to 35, keeps the first row in place and hides the footer.
		assertEquals(30, list.getAdapter().getCount());
		View more = stock.findViewById(R.id.bottom_load_more_layout);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		settle();
		assertEquals(35, list.getAdapter().getCount());
		assertEquals("双胶纸 60g", rowText(list, 0, R.id.inventory_item_name_text));
		assertEquals(View.GONE, more.getVisibility());

		EditText search = (EditText) stock.findViewById(R.id.inventory_search_edit);
		search.requestFocus();
		shadowOf(stock).setCurrentFocus(search);
		search.setText("牛皮纸");
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
		// The search replaces the rows instead of adding to them: 7 matches remain, not 35 plus 7.
		assertEquals(7, list.getAdapter().getCount());
	}
}
