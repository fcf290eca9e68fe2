package com.prinovex.yilian.all_Fragment.character;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.work_table_activity.sortsetting.SortSettingActivity;

import org.junit.Test;

public class SortSettingTabsTest extends DashTest {

	@Test
	public void paperListAndMaterialTree() {
		SortSettingActivity sort = start(SortSettingActivity.class, tapItem(home("admin"), "classification"));
		ListView paper = (ListView) sort.findViewById(R.id.sort_setting_paper_lv);
		assertEquals(server.store.where("inventoryClasses", "cKind", "ZZ").size(), paper.getAdapter().getCount());
		click(sort, R.id.tab_material);
		ListView tree = (ListView) sort.findViewById(R.id.listView1);
		assertEquals(2, tree.getAdapter().getCount());
		tree.performItemClick(null, 0, 0);
		settle();
		assertEquals(4, tree.getAdapter().getCount());
	}
}
