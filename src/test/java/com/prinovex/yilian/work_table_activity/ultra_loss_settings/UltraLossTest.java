/*
 * Tests the limits screen for factory F001 against the server's limits table. The tests cover
 * editing a material's quantity and period, adding a material through the add screen, deleting a
 * material in delete mode, and the over-limit alarm lists that the saved limits feed.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.work_table_activity.SettingsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class UltraLossTest extends SettingsTest {

	/**
	 * Finds factory F001's limit for a material class and returns null when there is none. Both
	 * sides are compared as strings, so a class id stored as a number or as text matches the same
	 * int.
	 */
	static Map<String, Object> limit(int classId) {
		for (Map<String, Object> row : server.store.where("limits", "iFactoryID", "F001")) {
			if (String.valueOf(row.get("iInvClassID")).equals(String.valueOf(classId))) {
				return row;
			}
		}
		return null;
	}

	/**
	 * getChildAt takes an index among the laid-out children, so this matches the adapter position
	 * only while the list is scrolled to the top and the row is laid out.
	 */
	static View row(Ultra_Loss_Settings_Activity limits, String name) {
		ListView list = (ListView) limits.findViewById(R.id.ultra_loss_list);
		return list.getChildAt(rowOf(list, R.id.loss_setting_item_name, name));
	}

	@Test
	public void rowShowsTheLimitAndTheSavedLimitKeepsItsQuantity() {
		Ultra_Loss_Settings_Activity limits = open("fadmin", "superSet", Ultra_Loss_Settings_Activity.class);
		View row = row(limits, "白乳胶");
		assertEquals("20", ((EditText) row.findViewById(R.id.et_ultra_quantity)).getText().toString());
		assertEquals("每日", ((TextView) row.findViewById(R.id.s_ultra_period)).getText().toString());
		((EditText) row.findViewById(R.id.et_ultra_quantity)).setText("30");
		row.findViewById(R.id.s_ultra_period).performClick();
		chooseItem(1);
		assertEquals("每月", ((TextView) row(limits, "白乳胶").findViewById(R.id.s_ultra_period)).getText().toString());
		click(limits, R.id.btn_limits_save);
		assertEquals("保存成功", toast());
		assertTrue(limits.isFinishing());
		// Worked example: the quantity is stored as the text 30, and picking item 1 of the period
		// chooser (monthly) stores iDuration as the number 2.
		assertEquals("30", limit(22).get("iLimitation"));
		assertEquals(2, limit(22).get("iDuration"));
		// 刘洋 was issued 31 桶 in the last 30 days, 1 in the last day: past the new limit, on both alarm lists.
		ListView alarms = (ListView) open("picker", "callThePolice", Excessive_Alarm_Activity.class).findViewById(R.id.ExcessiveAlarmList);
		// rowOf is called only to locate the row on each alarm list; its result is not used.
		rowOf(alarms, R.id.quota_detail, "白乳胶");
		rowOf((AdapterView<?>) home("fmanager").findViewById(R.id.alarm_list), R.id.quota_detail, "白乳胶");
	}

	@Test
	public void addedMaterialIsSavedAndDeleteModeDeletesIt() {
		Intent intent = tapItem(home("fadmin"), "superSet");
		// A controller is kept so the screen can be resumed after the add screen finishes, which
		// reloads its rows.
		ActivityController<Ultra_Loss_Settings_Activity> controller = Robolectric.buildActivity(Ultra_Loss_Settings_Activity.class, intent).setup();
		settle();
		Ultra_Loss_Settings_Activity limits = controller.get();
		// The back button of this screen starts the add activity, whose intent is then taken from
		// startedBy.
		limits.getBackButton().performClick();
		UltraLoss_Setting_AddActivity add = start(UltraLoss_Setting_AddActivity.class, startedBy(limits));
		ListView tree = (ListView) add.findViewById(R.id.allClassList);
		// The row view is built straight from the adapter instead of taken from the laid-out list,
		// and its action button selects the material for adding.
		tree.getAdapter().getView(rowOf(tree, R.id.tv_entry_title, "灰板纸"), null, tree).findViewById(R.id.btn_entry_action).performClick();
		click(add, R.id.btn_ul_add_confirm);
		assertTrue(add.isFinishing());
		controller.pause().resume();
		settle();
		// A newly added material starts with a limit of 0 and is stored as class 4.
		assertEquals("0", ((EditText) row(limits, "灰板纸").findViewById(R.id.et_ultra_quantity)).getText().toString());
		click(limits, R.id.btn_limits_save);
		assertEquals("0", limit(4).get("iLimitation"));

		limits = start(Ultra_Loss_Settings_Activity.class, intent);
		// The entry count of the shared ShoppingCart instance is taken before the deletion and
		// must drop by exactly one.
		int rows = ShoppingCart.getInstance().entryCount();
		// Switches the list into delete mode, which makes each row's confirm icon visible.
		click(limits, R.id.btn_limits_set);
		View icon = row(limits, "灰板纸").findViewById(R.id.tv_loss_setting_confirm);
		assertEquals(View.VISIBLE, icon.getVisibility());
		icon.performClick();
		((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("删除成功!", toast());
		assertNull(limit(4));
		assertEquals(rows - 1, ShoppingCart.getInstance().entryCount());
	}

	@Test
	public void alarmsListTheUsersOverTheirLimit() {
		Excessive_Alarm_Activity alarms = open("picker", "callThePolice", Excessive_Alarm_Activity.class);
		ListView list = (ListView) alarms.findViewById(R.id.ExcessiveAlarmList);
		// Rows are ordered so that the first one is the user and material that went furthest over
		// the limit in the seeded data.
		assertTrue(list.getAdapter().getCount() >= 2);
		assertEquals("刘洋", rowText(list, 0, R.id.quota_name));
		assertEquals("白卡纸", rowText(list, 0, R.id.quota_detail));
	}
}
