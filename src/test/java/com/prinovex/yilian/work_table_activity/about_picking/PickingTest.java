/*
 * Robolectric tests walk a picking apply through every role, checking each screen against the
 * in-memory server store that DashTest provides. The roles are the applicant, the reviewer and the
 * stock keeper, and the screens run from per-state overviews and lists through draft search, edit
 * and delete, approval, rejection, stock issue, and the order form feeding the waiting list.
 * Static helpers insert a known apply (fixture), count expected applies (count), and open each
 * screen with the extras its caller passes. Several tests keep the map returned by fixture and
 * read it after a server action, expecting the change to appear there.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.all_Fragment.character.DashTest;
import com.prinovex.yilian.startup_login_switchcharactor.HomeActivity;
import com.prinovex.yilian.work_table_activity.contact.LookupContacts_Activity;
import com.prinovex.yilian.work_table_activity.inquire_inventory.Inquire_Inventory_Activity;
import com.prinovex.yilian.work_table_activity.inquire_inventory.InventoryTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import erpserver.Store;

/**
 * Unqualified helpers such as server, login, start, click, settle, startedBy, tapItem, home,
 * rowText, swipeDelete and pageText come from the DashTest hierarchy.
 */
public class PickingTest extends DashTest {

	/** A fresh apply of 刘洋 (U007) to 陈静 (U008) and 孙伟 (U006): 5 张 白卡纸, in the state. */
	static Map<String, Object> fixture(String state) {
		List<Object> lines = new ArrayList<Object>();
		// The line gets its own newId and the apply another, so fixtures created in one run never
		// share IDs even when a test inserts several.
		lines.add(Store.row("iAutoID", server.store.newId(), "iInventoryID", "5001", "cInventoryName", "白卡纸", "cLevel", "250g",
				"iQuantity", "5", "cUnitName", "张", "cDescribe", "787*1092"));
		// The map insert returns is what tests later read back (iStates, cNote, applys), so its
		// dUpdateTime of today at 08:00 also places the apply in today's and this year's workbench
		// totals.
		return server.store.insert("pickings", Store.row("applyID", server.store.newId(), "iCreateID", "U007", "iVerifyID", "U008",
				"iLibraryID", "U006", "iStates", state, "cMemo", "", "cNote", "", "dDate", LocalDate.now().toString(),
				"dUpdateTime", LocalDate.now() + " 08:00:00", "applys", lines));
	}

	/**
	 * Expected badge numbers are computed from the store at call time, so they stay right whatever
	 * rows other tests or fixtures have added.
	 */
	static int count(String column, String user, String state) {
		int n = 0;
		for (Map<String, Object> apply : server.store.where("pickings", column, user)) {
			n += apply.get("iStates").equals(state) ? 1 : 0;
		}
		return n;
	}

	/**
	 * Checking the component first makes a wrong navigation fail on the class name, rather than
	 * later as a cast error or a missing view.
	 */
	static <T extends Activity> T open(Intent intent, Class<T> type) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/**
	 * Works only for AppCompatActivity screens whose action bar has a custom view containing
	 * tv_title; anything else throws a cast or null error.
	 */
	static String title(Activity activity) {
		return ((TextView) ((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar().getCustomView()
				.findViewById(R.id.tv_title)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The state's list as the applicant's overview opens it. */
	static Picking_Material_list01_7 stateList(String state, String title) {
		// The three extras match what the applicant overview puts on its state rows: the state
		// code, the list title and the applicant role F-Picking.
		Intent intent = new Intent(context(), Picking_Material_list01_7.class);
		intent.putExtra("iStates", state);
		intent.putExtra("title", title);
		intent.putExtra("character", "F-Picking");
		return start(Picking_Material_list01_7.class, intent);
	}

	/** The apply's detail as a row of the state's list opens it. */
	static Picking_Material_Detail_7 detail(Map<String, Object> apply, String character) {
		// The role decides which buttons the detail offers: tests pass F-Picking, F-PickingManager
		// or F-Stock and then look for the matching button text.
		Intent intent = new Intent(context(), Picking_Material_Detail_7.class);
		intent.putExtra("ID", (String) apply.get("applyID"));
		intent.putExtra("status", "查看");
		intent.putExtra("iStates", (String) apply.get("iStates"));
		intent.putExtra("character", character);
		return start(Picking_Material_Detail_7.class, intent);
	}

	/**
	 * List positions depend on every apply in the store, so rows are found by comparing the
	 * adapter item's id with applyID; an unlisted apply fails the test.
	 */
	static int rowOf(ListView list, Map<String, Object> apply) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((com.prinovex.yilian.adapter2.OrderItem) list.getAdapter().getItem(i)).getId().equals(apply.get("applyID"))) {
				return i;
			}
		}
		throw new AssertionError("apply not listed");
	}

	/** Picks the first person the lookup lists, or none, and hands the choice back to the resumed order form. */
	static void lookup(ActivityController<Make_Picking_order_7> form, int textId, boolean choose) {
		// Clicking the field starts the lookup; the very intent it started is kept so the result
		// can be delivered against that same request.
		click(form.get(), textId);
		Intent request = startedBy(form.get());
		LookupContacts_Activity contacts = open(request, LookupContacts_Activity.class);
		ListView list = (ListView) contacts.findViewById(R.id.pull_refresh_list);
		if (choose) {
			// With choose false nothing is selected, yet confirm is still pressed and its result
			// delivered; makeOrder uses this to provoke the missing-reviewer toast.
			list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		}
		click(contacts, R.id.btn_confirm);
		shadowOf(form.get()).receiveResult(request, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
		// The pause and resume cycle, followed by settle, gives the form a chance to refresh after
		// the result arrives, before the caller reads its fields.
		form.pause().resume();
		settle();
	}

	/** The applicant's new order: two materials ticked, reviewer and keeper picked; the waiting list's intent. */
	static Intent makeOrder() {
		// The sequence is fixed: log in, open the overview, press its button to start the form,
		// then build the form from the intent that press started.
		login("picker");
		Intent overview = new Intent(context(), Picking_out_materail_Apply_Activity.class).putExtra("character", "F-Picking");
		Picking_out_materail_Apply_Activity apply = start(Picking_out_materail_Apply_Activity.class, overview);
		click(apply, R.id.button);
		// setup() drives the form through create, start and resume, and the controller is kept so
		// lookup can pause and resume it later.
		ActivityController<Make_Picking_order_7> form = Robolectric.buildActivity(Make_Picking_order_7.class, startedBy(apply)).setup();
		settle();
		Make_Picking_order_7 make = form.get();
		ListView list = (ListView) make.findViewById(R.id.item_list_view);
		assertEquals("白卡纸", make.screenItems.get(0).getName());
		// Rows 0 and 3 are ticked, so the submit label shows a count of 2 and the waiting list
		// later holds two rows in that order.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 3, 3);
		settle();
		assertEquals("下领料单(2)", text(make, R.id.submit_issue_button));
		// The first lookup returns nothing, so confirming must stop on the reviewer toast; only
		// after the reviewer and keeper are both set does confirm start the waiting list.
		lookup(form, R.id.reviewer_textview, false);
		click(make, R.id.button_confirm_order);
		assertEquals("请选择审核人！", ShadowToast.getTextOfLatestToast());
		lookup(form, R.id.reviewer_textview, true);
		lookup(form, R.id.keeper_textview, true);
		click(make, R.id.button_confirm_order);
		return startedBy(make);
	}

	@Test
	public void overviewsCountAppliesPerStateForEachRole() {
		Picking_out_materail_Apply_Activity applicant = open(tapItem(home("picker"), "materialApplication"),
				Picking_out_materail_Apply_Activity.class);
		assertEquals(5, applicant.listItems.size());
		assertEquals(String.valueOf(count("iCreateID", "U007", "0")), applicant.listItems.get(0).getCount());
		assertEquals("领料申请(" + server.store.where("pickings", "iCreateID", "U007").size() + ")", title(applicant));

		Check_Picking_material_Activity reviewer = open(tapItem(home("pickmgr"), "pickingExamine"), Check_Picking_material_Activity.class);
		assertEquals("待审核", reviewer.examineItems.get(0).getTitle());
		assertEquals(String.valueOf(count("iVerifyID", "U008", "1")), reviewer.examineItems.get(0).getCount());

		Picking_materail_out_the_library keeper = open(tapItem(home("stock"), "library"), Picking_materail_out_the_library.class);
		assertEquals(2, keeper.listItems.size());
		assertEquals(String.valueOf(count("iLibraryID", "U006", "2")), keeper.listItems.get(0).getCount());
		keeper.getListView().performItemClick(null, 0, 0);
		Intent list = startedBy(keeper);
		assertEquals("2", list.getStringExtra("iStates"));
		assertEquals("F-Stock", list.getStringExtra("character"));
	}

	@Test
	public void stateListSearchesAndDeletesADraft() {
		// The draft sits in state 0, the code the drafts list filters on; expected counts are read
		// from the store because other drafts may exist.
		Map<String, Object> draft = fixture("0");
		login("picker");
		Picking_Material_list01_7 drafts = stateList("0", "草稿");
		ListView list = (ListView) drafts.findViewById(R.id.caogao_list);
		assertEquals(count("iCreateID", "U007", "0"), list.getAdapter().getCount());
		assertEquals("陈静", rowText(list, rowOf(list, draft), R.id.subtitle_text));

		EditText search = (EditText) drafts.findViewById(R.id.search_menu_item_caogao);
		shadowOf(drafts).setCurrentFocus(search);
		// The search term matches no row, so the list is expected to go empty; clearing the field
		// and pressing Enter again restores the full list before the delete.
		search.setText("油墨");
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
		assertEquals(0, list.getAdapter().getCount());
		search.setText("");
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();

		// Swiping a draft raises a confirm dialog, and only its positive button deletes.
		// Afterwards the apply is gone from the store and the list count again equals the store's
		// draft count.
		swipeDelete(list, rowOf(list, draft));
		((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
		assertNull(server.store.find("pickings", "applyID", draft.get("applyID")));
		assertEquals(count("iCreateID", "U007", "0"), list.getAdapter().getCount());
	}

	@Test
	public void deleteIsRefusedOutsideDraftState() {
		// State 1 is outside the draft state, so the swipe only shows the refusal toast; the
		// stored row must still equal the map the fixture returned.
		Map<String, Object> pending = fixture("1");
		login("picker");
		Picking_Material_list01_7 list01 = stateList("1", "待审核");
		ListView list = (ListView) list01.findViewById(R.id.caogao_list);
		swipeDelete(list, rowOf(list, pending));
		assertEquals("非草稿状态不可删除！", ShadowToast.getTextOfLatestToast());
		assertEquals(pending, server.store.find("pickings", "applyID", pending.get("applyID")));
	}

	@Test
	public void applicantOpensDraftFromListEditsQuantityAndSaves() {
		Map<String, Object> draft = fixture("0");
		login("picker");
		Picking_Material_list01_7 drafts = stateList("0", "草稿");
		ListView list = (ListView) drafts.findViewById(R.id.caogao_list);
		// Tapping the row starts the detail; its reviewer and keeper fields show the names of U008
		// and U006, and the first line's input shows the fixture quantity 5.
		list.performItemClick(null, rowOf(list, draft), 0);
		Picking_Material_Detail_7 detail = open(startedBy(drafts), Picking_Material_Detail_7.class);
		assertEquals("陈静", text(detail, R.id.option_one));
		assertEquals("孙伟", text(detail, R.id.option_two));
		ListView lines = (ListView) detail.findViewById(R.id.order_list);
		EditText quantity = (EditText) lines.getAdapter().getView(0, null, lines).findViewById(R.id.item_inputview);
		assertEquals("5", quantity.getText().toString());

		// The add-material button hands the reviewer's ID and both names on to the next screen.
		click(detail, R.id.action_one);
		Intent addMaterial = startedBy(detail);
		assertEquals("add_material", addMaterial.getStringExtra("action"));
		assertEquals("U008", addMaterial.getStringExtra("shenhe"));
		assertEquals("陈静", addMaterial.getStringExtra("shenhename"));
		assertEquals("孙伟", addMaterial.getStringExtra("kuguanname"));

		// Saving with the quantity changed from 5 to 12 must leave the apply a draft (state 0),
		// write 12 into its line, and close the detail.
		quantity.setText("12");
		click(detail, R.id.action_two);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0", draft.get("iStates"));
		assertEquals("12", ((List<Map<String, Object>>) draft.get("applys")).get(0).get("iQuantity"));
		assertTrue(detail.isFinishing());
	}

	/** Today's picked paper (ZZ) money on the picking reviewer's workbench. */
	static double pickedToday() {
		// Tab 0 of the reviewer's home pager is read through its first picking figure, and the
		// shown text is parsed as a double.
		return Double.parseDouble(pageText(home("pickmgr"), R.id.tab_group, 0, R.id.page_viewpager, R.id.id_tv_picking_first));
	}

	@Test
	public void reviewerApprovesAndKeeperIssues() {
		Map<String, Object> apply = fixture("1");
		apply.put("dDate", LocalDate.now().minusMonths(1).toString());
		// The baseline is read before any action, so the final check depends only on the
		// difference this apply makes and not on other applies already counted today.
		double picked = pickedToday();
		// The reviewer's approval moves state 1 to 2, which is the state the keeper's list and
		// issue button work on.
		Picking_Material_Detail_7 review = detail(apply, "F-PickingManager");
		assertEquals("通过", text(review, R.id.confirm_button));
		click(review, R.id.confirm_button);
		assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
		assertEquals("2", apply.get("iStates"));

		// The stock quantity is read before issuing. After issue (state 2 to 4) the stock screen
		// is paused and resumed to reload, and it must show exactly 5 fewer, the fixture line's
		// quantity.
		ActivityController<Inquire_Inventory_Activity> stock = InventoryTest.stockOf("stock", "二号纸库");
		ListView stockList = (ListView) stock.get().findViewById(R.id.inventory_listView);
		assertEquals("白卡纸", rowText(stockList, 0, R.id.inventory_item_name_text));
		int inStock = Integer.parseInt(rowText(stockList, 0, R.id.inventory_item_quantity_text));
		Picking_Material_Detail_7 issue = detail(apply, "F-Stock");
		assertEquals("出库", text(issue, R.id.primary_button));
		click(issue, R.id.primary_button);
		assertEquals("出库成功", ShadowToast.getTextOfLatestToast());
		assertEquals("4", apply.get("iStates"));
		stock.pause().resume();
		settle();
		assertEquals(String.valueOf(inStock - 5), rowText(stockList, 0, R.id.inventory_item_quantity_text));
		// Created last month, issued today: it counts today, 5 张 at 1.20.
		assertEquals(picked + 6, pickedToday(), 0.001);
	}

	@Test
	public void rejectedApplyCarriesTheTypedReasonBackToTheApplicant() {
		// Rejecting opens a dialog whose typed text becomes the apply's cNote while the state goes
		// from 1 to 3. The applicant's detail then shows that same text in its hint field.
		Map<String, Object> apply = fixture("1");
		login("pickmgr");
		Picking_Material_Detail_7 review = detail(apply, "F-PickingManager");
		click(review, R.id.cancel_button);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("超出本月定额");
		dialog.findViewById(R.id.positiveButton).performClick();
		settle();
		assertEquals("3", apply.get("iStates"));
		assertEquals("超出本月定额", apply.get("cNote"));

		login("picker");
		assertEquals("超出本月定额", text(detail(apply, "F-Picking"), R.id.hint));
	}

	@Test
	public void waitingListSubmitsTheTypedQuantitiesForReview() {
		// makeOrder's intent carries the reviewer ID U008 and keeper ID U006 chosen in the
		// lookups, plus the two ticked materials.
		WaitPickingListActivity wait = open(makeOrder(), WaitPickingListActivity.class);
		assertEquals("U008", wait.getIntent().getStringExtra("shenhe"));
		assertEquals("U006", wait.getIntent().getStringExtra("kuguan"));
		ListView list = (ListView) wait.findViewById(R.id.order_nitializ_list);
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			((EditText) list.getAdapter().getView(i, null, list).findViewById(R.id.item_inputview)).setText(String.valueOf(i + 3));
		}
		// Table sizes are compared relative to this count, because the store already holds rows
		// from fixtures and earlier tests.
		int before = server.store.table("pickings").size();
		click(wait, R.id.order_initianle_tap);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		List<Map<String, Object>> all = server.store.table("pickings");
		assertEquals(before + 1, all.size());
		// The new apply is taken as the last row of the table; it is submitted straight into
		// review state 1 with U007 as creator.
		Map<String, Object> created = all.get(all.size() - 1);
		assertEquals("1", created.get("iStates"));
		assertEquals("U007", created.get("iCreateID"));
		assertEquals("U008", created.get("iVerifyID"));
		List<Map<String, Object>> lines = (List<Map<String, Object>>) created.get("applys");
		assertEquals("白卡纸", lines.get(0).get("cInventoryName"));
		assertEquals("4", lines.get(1).get("iQuantity"));
	}

	@Test
	public void waitingListRefusesAnEmptyQuantity() {
		WaitPickingListActivity wait = open(makeOrder(), WaitPickingListActivity.class);
		ListView list = (ListView) wait.findViewById(R.id.order_nitializ_list);
		((EditText) list.getAdapter().getView(0, null, list).findViewById(R.id.item_inputview)).setText("3");
		int before = server.store.table("pickings").size();
		click(wait, R.id.order_ininovc_tap);
		assertEquals("数量不能填空!", ShadowToast.getTextOfLatestToast());
		assertEquals(before, server.store.table("pickings").size());
	}

	@Test
	public void reviewerWorkbenchShowsPickedMoneyPerPeriod() {
		// Slot 1 sums lines whose material class is FF and slot 0 sums every other class, each as
		// quantity times iPrice. For example, 5 units at 1.20 add 6.0 to their slot and would
		// display as 6.00.
		double[] year = new double[2];
		for (Map<String, Object> apply : server.store.where("pickings", "iStates", "4")) {
			// Only issued applies (state 4) count, and the year is matched as a prefix of
			// dUpdateTime.
			if (String.valueOf(apply.get("dUpdateTime")).startsWith(String.valueOf(LocalDate.now().getYear()))) {
				for (Map<String, Object> line : (List<Map<String, Object>>) apply.get("applys")) {
					Map<String, Object> material = server.store.find("inventories", "iInventoryID", line.get("iInventoryID"));
					year["FF".equals(material.get("cClass")) ? 1 : 0] += Double.parseDouble((String) line.get("iQuantity"))
							* ((Number) material.get("iPrice")).doubleValue();
				}
			}
		}
		HomeActivity home = home("pickmgr");
		// Locale.ROOT keeps the decimal point a dot, matching the two-decimal text on tab 3's two
		// figures whatever the default locale is.
		assertEquals(String.format(Locale.ROOT, "%.2f", year[0]),
				pageText(home, R.id.tab_group, 3, R.id.page_viewpager, R.id.id_tv_picking_first));
		assertEquals(String.format(Locale.ROOT, "%.2f", year[1]),
				pageText(home, R.id.tab_group, 3, R.id.page_viewpager, R.id.id_tv_picking_second));
	}
}
