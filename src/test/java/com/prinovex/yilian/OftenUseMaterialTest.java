/*
 * Checks the often-used materials screen for the picker login. The list shows three seeded
 * materials with their names and units. The add button opens the add screen with its result layer
 * shown and its pick layout hidden.
 */
package com.prinovex.yilian;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.prinovex.yilian.work_table_activity.SettingsTest;

import org.junit.Test;

public class OftenUseMaterialTest extends SettingsTest {

	@Test
	public void materialsAreListedAndTheAddButtonOpensTheAddScreen() {
		OftenUseMaterialActivity materials = open("picker", "materialUsered", OftenUseMaterialActivity.class);
		ListView list = (ListView) materials.findViewById(R.id.rightPage_oftenUse_itemList);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("星光CTP", rowText(list, 0, R.id.often_use_name));
		assertEquals("20公斤/桶", rowText(list, 2, R.id.unit_view));
		click(materials, R.id.rightPage_oftenUse_addMaterialButton);
		// The click only records the intent, so its target class is checked before the screen is
		// started by hand.
		android.content.Intent add = startedBy(materials);
		assertEquals(AddOftenUseMaterialActivity.class.getName(), add.getComponent().getClassName());
		AddOftenUseMaterialActivity screen = start(AddOftenUseMaterialActivity.class, add);
		assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.issue_result_layer).getVisibility());
		assertEquals(android.view.View.GONE, screen.findViewById(R.id.pick_layout).getVisibility());
	}
}
