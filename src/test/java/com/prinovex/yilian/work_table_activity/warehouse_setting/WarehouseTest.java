/*
 * Tests the warehouse settings of factory F001. Its three tabs each list the warehouses of one
 * type. The tests also add a warehouse, edit one through its detail screen, and open the detail of
 * a warehouse saved without coordinates. Counts and field values are compared with the rows of the
 * server's warehouses table.
 */
package com.prinovex.yilian.work_table_activity.warehouse_setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.work_table_activity.SettingsTest;
import com.prinovex.yilian.work_table_activity.about_detail.WareHouse_Detial_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import erpserver.Store;

public class WarehouseTest extends SettingsTest {

	/**
	 * Selects the given tab of the tab strip and returns the list on that pager page.
	 */
	static ListView tab(WareHouse_Setting_Activity warehouses, int tab) {
		return (ListView) page(warehouses, R.id.tabtitles, tab, R.id.wh_pager).findViewById(R.id.wh_warehouselist);
	}

	/**
	 * Counts F001 warehouses of one type; a row with no type is not counted, since equals on null
	 * is false.
	 */
	static int stored(String type) {
		int n = 0;
		for (Map<String, Object> row : server.store.where("warehouses", "companyId", "F001")) {
			n += type.equals(row.get("cWhType")) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void eachTabListsTheWarehousesOfItsType() {
		WareHouse_Setting_Activity warehouses = open("fadmin", "warehouse", WareHouse_Setting_Activity.class);
		// The tabs are in this order: paper, auxiliary materials, customer materials.
		String[] types = {"纸库", "辅料库", "客料库"};
		for (int i = 0; i < 3; i++) {
			assertEquals(stored(types[i]), tab(warehouses, i).getAdapter().getCount());
		}
		assertEquals("客料仓", rowText(tab(warehouses, 2), 0, R.id.tv_text));
	}

	@Test
	public void addedWarehouseShowsInItsTab() {
		ActivityController<WareHouse_Setting_Activity> controller = Robolectric.buildActivity(WareHouse_Setting_Activity.class,
				tapItem(home("fadmin"), "warehouse")).setup();
		settle();
		WareHouse_Setting_Activity warehouses = controller.get();
		// Selects the second tab first; the returned list is not used here.
		tab(warehouses, 1);
		warehouses.getBackButton().performClick();
		Add_WareHouse_Activity add = start(Add_WareHouse_Activity.class, startedBy(warehouses));
		type(add, R.id.name_text, "三号辅料仓");
		click(add, R.id.type_text);
		// Item 0 of the type chooser is the auxiliary type, as the stored cWhType then shows.
		chooseItem(0);
		type(add, R.id.address_text, "东莞市长安镇新安路1号");
		type(add, R.id.phone_text, "0769-85550099");
		type(add, R.id.person_text, "李库管");
		click(add, R.id.btn_warehouse_save);
		assertEquals("添加成功!", toast());
		// A successful add clears the name field so that another warehouse can be entered.
		assertEquals("", text(add, R.id.name_text));
		assertEquals("辅料库", server.store.find("warehouses", "cWhName", "三号辅料仓").get("cWhType"));
		// Resuming the settings screen reloads its tabs, so the new warehouse shows under the
		// auxiliary tab.
		controller.pause().resume();
		settle();
		rowOf(tab(warehouses, 1), R.id.tv_text, "三号辅料仓");
	}

	@Test
	public void detailShowsTheWarehouseAndItsEditIsSaved() {
		WareHouse_Setting_Activity warehouses = open("fadmin", "warehouse", WareHouse_Setting_Activity.class);
		tab(warehouses, 0).performItemClick(null, 0, 0);
		Intent detailIntent = startedBy(warehouses);
		WareHouse_Detial_Activity detail = start(WareHouse_Detial_Activity.class, detailIntent);
		Map<String, Object> row = server.store.find("warehouses", "iWhID", detailIntent.getStringExtra("iWhID"));
		assertEquals(row.get("cWhName"), text(detail, R.id.detail_title));
		assertEquals(row.get("cPerson"), text(detail, R.id.detail_person));
		click(detail, R.id.detail_linear_layout);
		// Tapping the contact area opens a dialog whose first list item is the stored phone
		// number.
		assertEquals(row.get("cTelePhone"), ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
		bar(detail, R.id.tv_customer_name).performClick();
		Add_WareHouse_Activity edit = start(Add_WareHouse_Activity.class, startedBy(detail));
		assertEquals(row.get("cWhName"), text(edit, R.id.name_text));
		type(edit, R.id.address_text, "东莞市长安镇振安路18号");
		click(edit, R.id.btn_warehouse_save);
		assertEquals("修改成功!", toast());
		// The map read before the edit is checked again, so this relies on the store updating the
		// row in place.
		assertEquals("东莞市长安镇振安路18号", row.get("cAddress"));
	}

	@Test
	public void warehouseWithoutCoordinatesShowsItsDetail() {
		// The row carries only name, type, address, contact and phone, with no coordinate fields.
		server.store.insert("warehouses", Store.row("iWhID", server.store.newId(), "companyId", "F001", "cWhName", "无坐标仓",
				"cWhType", "客料库", "cAddress", "东莞市长安镇新安路1号", "cPerson", "李库管", "cTelePhone", "0769-85550099"));
		WareHouse_Setting_Activity warehouses = open("fadmin", "warehouse", WareHouse_Setting_Activity.class);
		int row = rowOf(tab(warehouses, 2), R.id.tv_text, "无坐标仓");
		tab(warehouses, 2).performItemClick(null, row, row);
		WareHouse_Detial_Activity detail = start(WareHouse_Detial_Activity.class, startedBy(warehouses));
		assertEquals("无坐标仓", text(detail, R.id.detail_title));
		assertEquals("位置获取错误！", toast());
	}
}
