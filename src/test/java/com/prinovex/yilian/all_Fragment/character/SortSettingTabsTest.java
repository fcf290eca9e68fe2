/*
 * Opens the classification screen from the admin's workbench and checks its two tabs. The paper
 * tab lists as many rows as the store has "ZZ" inventory classes. In the material tab, tapping the
 * first of two tree roots expands the tree to four rows. After a pause and resume the material tab
 * stays selected, shown by its button being disabled while the paper button is enabled.
 */
package com.prinovex.yilian.all_Fragment.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.work_table_activity.sortsetting.SortSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SortSettingTabsTest extends DashTest {

	@Test
	public void paperListAndMaterialTree() {
		ActivityController<SortSettingActivity> controller = Robolectric.buildActivity(SortSettingActivity.class,
				tapItem(home("admin"), "classification")).setup();
		settle();
		SortSettingActivity sort = controller.get();
		ListView paper = (ListView) sort.findViewById(R.id.sort_setting_paper_lv);
		// The expected count is queried from the store, so it follows the seed data.
		assertEquals(server.store.where("inventoryClasses", "cKind", "ZZ").size(), paper.getAdapter().getCount());
		click(sort, R.id.tab_material);
		ListView tree = (ListView) sort.findViewById(R.id.listView1);
		assertEquals(2, tree.getAdapter().getCount());
		tree.performItemClick(null, 0, 0);
		settle();
		// From 2 to 4 rows: expanding the first root adds two child rows below it.
		assertEquals(4, tree.getAdapter().getCount());
		// Pause and resume must not reset the selected tab to paper.
		controller.pause().resume();
		assertTrue(sort.findViewById(R.id.tab_paper).isEnabled());
		assertFalse(sort.findViewById(R.id.tab_material).isEnabled());
	}
}
