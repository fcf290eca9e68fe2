/*
 * Drives the customer settings screens and checks the customer rows the server stores. Each next
 * screen is started by hand from the intent the previous one recorded. A picked result is handed
 * back with receiveResult, as the system would deliver it.
 */
package com.prinovex.yilian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.prinovex.yilian.work_table_activity.CustomerListActivity;
import com.prinovex.yilian.work_table_activity.SettingsTest;

import org.junit.Test;

import java.util.Map;

import erpserver.Store;

public class CustomerTest extends SettingsTest {

	@Test
	public void addedCustomerWithItsPickedTypeShowsInTheList() {
		Intent intent = tapItem(home("fadmin"), "customerSet");
		CustomerSettingActivity customers = start(CustomerSettingActivity.class, intent);
		// The button returned by getBackButton is what opens the add screen here; the next line
		// reads its intent.
		customers.getBackButton().performClick();
		CustomerSettingAddActivity add = start(CustomerSettingAddActivity.class, startedBy(customers));
		click(add, R.id.picker);
		Intent ask = startedBy(add);
		CustomerListActivity types = start(CustomerListActivity.class, ask);
		((ListView) types.findViewById(R.id.customer_types_list)).performItemClick(null, 1, 1);
		// The same ask intent is passed back so the add screen matches the result to its own
		// request; the type row at position 1 is the one that gets shown.
		shadowOf(add).receiveResult(ask, Activity.RESULT_OK, shadowOf(types).getResultIntent());
		assertEquals("书商", text(add, R.id.cuploadTypedate));
		type(add, R.id.input_name, "新华印务");
		type(add, R.id.add_input_two, "陈立");
		type(add, R.id.add_input_three, "13700000001");
		click(add, R.id.add_confirm_button);
		assertEquals("添加成功", toast());
		assertTrue(add.isFinishing());
		// The server row keeps the picked type, not just the text on screen.
		assertEquals("书商", server.store.find("customers", "cCusName", "新华印务").get("cType"));
		// Started again with the first intent so the list reloads from the server.
		customers = start(CustomerSettingActivity.class, intent);
		rowOf((ListView) customers.findViewById(R.id.customerListView), R.id.pair_title, "新华印务");
	}

	@Test
	public void editedCustomerValuesAreSaved() {
		CustomerSettingActivity customers = open("fadmin", "customerSet", CustomerSettingActivity.class);
		ListView list = (ListView) customers.findViewById(R.id.customerListView);
		int row = rowOf(list, R.id.pair_title, "博文书店");
		list.performItemClick(null, row, row);
		CustomerInfoActivity info = start(CustomerInfoActivity.class, startedBy(customers));
		assertEquals("何敏", text(info, R.id.add_input_two));
		// The name starts read-only; the bar's select icon is clicked before the edits are typed.
		assertEquals(false, info.findViewById(R.id.input_name).isEnabled());
		bar(info, R.id.iv_customer_select).performClick();
		type(info, R.id.input_name, "博文书城");
		type(info, R.id.add_input_three, "13900000022");
		click(info, R.id.add_confirm_button);
		// Found by the new name, so the rename reached the server, and the contact person, left
		// alone, keeps its value.
		Map<String, Object> saved = server.store.find("customers", "cCusName", "博文书城");
		assertEquals("13900000022", saved.get("cTelePhone"));
		assertEquals("何敏", saved.get("cPerson"));
		assertEquals("博文书城", text(info, R.id.input_name));
	}

	@Test
	public void customerGoneFromTheServerOpensWithEmptyFields() {
		Map<String, Object> gone = server.store.insert("customers", Store.row("iCusID", "C901", "companyId", "F001",
				"cType", "书商", "cCusName", "已撤销书店", "cPerson", "王五", "cTelePhone", "13900000099"));
		CustomerSettingActivity customers = open("fadmin", "customerSet", CustomerSettingActivity.class);
		ListView list = (ListView) customers.findViewById(R.id.customerListView);
		int row = rowOf(list, R.id.pair_title, "已撤销书店");
		// Removed after the list loaded but before the row is opened, so the detail screen finds
		// nothing to fill.
		server.store.table("customers").remove(gone);
		list.performItemClick(null, row, row);
		CustomerInfoActivity info = start(CustomerInfoActivity.class, startedBy(customers));
		assertEquals("", text(info, R.id.input_name));
		assertEquals("", text(info, R.id.add_input_two));
	}
}
