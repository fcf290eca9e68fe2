/*
 * Robolectric tests of statements of account between the salesman U011 and the buyer U004. They
 * cover listing by state, deleting a draft, requerying and sending a draft, making a new
 * statement, and confirming or returning one. Seed statements come from StatementsApi.statement,
 * written into the same server store the screens read. The helpers start screens from intents,
 * click rows, type, search with Enter, pick dates and a customer, and read rows back as
 * space-joined texts. The seed maps are checked again after each action, because the screens write
 * into them.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prinovex.yilian.all_Fragment.character.DashTest;
import com.prinovex.yilian.R;
import com.prinovex.yilian.work_table_activity.MakeOrder_SetTypeActivity;
import com.prinovex.yilian.work_table_activity.about_caigou_order.Deal_Caigou_order_Detail_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import erpserver.StatementsApi;

public class StatementsTest extends DashTest {
	/**
	 * Captured once when the class loads, so every date in a run is relative to the same day.
	 */
	static final LocalDate TODAY = LocalDate.now();

	/** Logs the user in, taps the workbench item and starts the screen it opens. */
	static <T extends Activity> T open(String login, String key, Class<T> type) {
		Intent intent = tapItem(home(login), key);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** A statement of 张强 for 王芳 over the last 30 days: its rows are her orders stored then. */
	static Map<String, Object> statement(String state, String memo) {
		// The window runs from 30 days back to today, and the settlement date is 20 days ahead.
		// With today as day 40, the window is days 10 to 40 and settlement falls on day 60. The
		// returned map is the stored statement itself.
		return StatementsApi.statement(server.store, "U011", "U004", state, TODAY.minusDays(30), TODAY, TODAY.plusDays(20), memo);
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> firstRow(Map<String, Object> statement) {
		// The cast assumes the rows column holds a list of row maps. get(0) throws when the
		// statement has no rows.
		return ((List<Map<String, Object>>) statement.get("rows")).get(0);
	}

	static Intent intent(Class<?> type, String... extras) {
		Intent intent = new Intent(context(), type);
		for (int i = 0; i + 1 < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return intent;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of a list row as the adapter draws it. */
	static String row(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// Builds a fresh row view from the adapter instead of reading the one on screen.
		return texts(list.getAdapter().getView(position, null, list));
	}

	static String texts(View view) {
		if (view instanceof TextView) {
			// Each TextView adds its text plus one space, depth first in child order. A row of
			// name, memo and sum gives "name memo sum " with a trailing space, which the expected
			// strings include.
			return ((TextView) view).getText() + " ";
		}
		StringBuilder texts = new StringBuilder();
		// The instanceof check in the loop condition makes a view that is neither text nor group
		// add nothing.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts.toString();
	}

	static int count(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		// A list that has no adapter yet counts as 0 instead of failing.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	static Intent clickRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		settle();
		// Returns the intent the click started, or null when none was started.
		return startedBy(activity);
	}

	static void enter(Activity activity, int id, String text) {
		EditText edit = (EditText) activity.findViewById(id);
		edit.setText(text);
		// Search boxes act on Enter only while focused, so focus is set through the shadow before
		// the key event.
		shadowOf(activity).setCurrentFocus(edit);
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
	}

	static void pickDate(Activity activity, int panelId, LocalDate date) {
		click(activity, panelId);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// LocalDate months run 1 to 12 while DatePicker months run 0 to 11, hence the minus one.
		dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** Taps the customer box and picks the first customer in the picker the app opens. */
	static void pickCustomer(Mada_Check_Order_Activity_c mada) {
		// Robolectric does not carry results between activities by itself. So the picker is
		// started from the intent the box fired, and its result intent is handed back to the
		// statement screen by hand.
		click(mada, R.id.order_type);
		Intent open = startedBy(mada);
		MakeOrder_SetTypeActivity picker = start(MakeOrder_SetTypeActivity.class, open);
		ListView list = (ListView) picker.findViewById(R.id.make_order_type_list);
		// Selects row 0 through its adapter_linear view and then confirms, which sets the result
		// intent read below.
		list.getAdapter().getView(0, null, list).findViewById(R.id.adapter_linear).performClick();
		click(picker, R.id.make_order_type_confirm);
		shadowOf(mada).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		settle();
	}

	static int mine(String state) {
		int count = 0;
		for (Map<String, Object> statement : server.store.table("statements")) {
			// Counts U011's statements. A null state counts all of them, as the title does.
			if ("U011".equals(statement.get("cUserID")) && (state == null || state.equals(statement.get("iStates")))) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void salesmanSeesStatementsByStateAndDeletesADraft() {
		Map<String, Object> draft = statement("0", "删除用草稿");
		Supply_Check_Account_Activity home = open("sales", "bill", Supply_Check_Account_Activity.class);
		assertEquals("对账单(" + mine(null) + ")", text(home, R.id.tv_title));
		assertEquals("做对账单", text(home, R.id.button));
		// Row 0 is state 0: its texts start with the state name and the count of U011's drafts.
		assertTrue(row(home, R.id.frequently_used_list, 0).startsWith("草稿 " + mine("0")));

		Pro_YeWu_DuiZhangListActivity list = start(Pro_YeWu_DuiZhangListActivity.class, clickRow(home, R.id.frequently_used_list, 0));
		// The memo belongs only to this seed, so the search leaves exactly its row.
		enter(list, R.id.search_menu_item_caogao, "删除用草稿");
		assertEquals(1, count(list, R.id.caogao_list));
		assertEquals("华兴纸品厂 删除用草稿 " + draft.get("iSum") + " ", row(list, R.id.caogao_list, 0));
		// swipeDelete plus the dialog's positive button removes the statement from the store and
		// its row from the list.
		swipeDelete((ListView) list.findViewById(R.id.caogao_list), 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertNull(server.store.find("statements", "ID", draft.get("ID")));
		assertEquals(0, count(list, R.id.caogao_list));
	}

	@Test
	public void draftIsRequeriedAndSentAsShownAndReachesTheFactory() {
		login("sales");
		Map<String, Object> draft = statement("0", "本月草稿");
		Browse_Check_Account_Activity_c browse = start(Browse_Check_Account_Activity_c.class,
				intent(Browse_Check_Account_Activity_c.class, "ID", (String) draft.get("ID"), "status", "草稿", "iStates", "0"));
		assertEquals("修改对账单", text(browse, R.id.tv_title));
		assertEquals("华兴纸品厂", text(browse, R.id.order_type));
		assertEquals(TODAY.plusDays(20).toString(), text(browse, R.id.vendor_settlement));
		assertEquals(draft.get("iSum"), text(browse, R.id.summay));
		assertEquals("本月草稿", text(browse, R.id.edit));
		Map<String, Object> first = firstRow(draft);
		assertEquals(first.get("dDate") + " " + first.get("iMoney") + " " + first.get("cAbstract") + " ", row(browse, R.id.list_view, 0));

		// Moving the start date to 10 days back and querying again replaces the rows. The send
		// must then store exactly the rows shown, the shown sum, the new start date and the edited
		// memo, in state 1.
		pickDate(browse, R.id.start_date_panel, TODAY.minusDays(10));
		click(browse, R.id.vendor_check);
		int shown = count(browse, R.id.list_view);
		assertTrue(shown > 0);
		type(browse, R.id.edit, "改过的备注");
		click(browse, R.id.send_button);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(browse.isFinishing());
		assertEquals("1", draft.get("iStates"));
		assertEquals(shown, ((List<?>) draft.get("rows")).size());
		assertEquals(text(browse, R.id.summay), draft.get("iSum"));
		assertEquals(TODAY.minusDays(10).toString(), draft.get("dStartTime"));
		assertEquals("改过的备注", draft.get("cMeno"));

		// The buyer then finds the sent statement by its memo in the waiting list, showing the
		// vendor, settlement date and sum.
		login("buyer");
		Wait_Confirm_Order_activity waiting = start(Wait_Confirm_Order_activity.class, intent(Wait_Confirm_Order_activity.class,
				"iStates", "1", "title", "待确认", "character", "F-Purchaser"));
		enter(waiting, R.id.iv, "改过的备注");
		assertEquals("联华纸业有限公司 " + TODAY.plusDays(20) + " " + draft.get("iSum") + " ", row(waiting, R.id.lv_s, 0));
	}

	@Test
	public void salesmanMakesAndSendsAStatement() {
		Supply_Check_Account_Activity home = open("sales", "bill", Supply_Check_Account_Activity.class);
		click(home, R.id.button);
		Mada_Check_Order_Activity_c mada = start(Mada_Check_Order_Activity_c.class, startedBy(home));
		assertEquals("做对账单", text(mada, R.id.tv_title));
		click(mada, R.id.vendor_check);
		// Querying before a customer is chosen only toasts.
		assertEquals("请先选择客户！", ShadowToast.getTextOfLatestToast());
		pickCustomer(mada);
		assertEquals("王芳", text(mada, R.id.order_type));
		pickDate(mada, R.id.settle_date_panel, TODAY.plusDays(30));
		click(mada, R.id.vendor_check);
		int shown = count(mada, R.id.list_view);
		assertTrue(shown > 0);
		type(mada, R.id.edit, "新做的对账单");
		int before = server.store.table("statements").size();
		click(mada, R.id.send_button);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(mada.isFinishing());
		List<Map<String, Object>> statements = server.store.table("statements");
		assertEquals(before + 1, statements.size());
		// The new statement is the one appended at index before.
		Map<String, Object> made = statements.get(before);
		assertEquals("1", made.get("iStates"));
		// Picking the customer sets iAffirmID to U004 and iWhID to F001.
		assertEquals("U004", made.get("iAffirmID"));
		assertEquals("F001", made.get("iWhID"));
		assertEquals("新做的对账单", made.get("cMeno"));
		assertEquals(TODAY.plusDays(30).toString(), made.get("dPreStatementDate"));
		assertEquals(shown, ((List<?>) made.get("rows")).size());
		assertEquals(text(mada, R.id.summay), made.get("iSum"));
	}

	@Test
	public void pickerForgetsTheEarlierChoiceAndSavingBeforeAQueryStillSaves() {
		login("sales");
		Mada_Check_Order_Activity_c mada = start(Mada_Check_Order_Activity_c.class);
		pickCustomer(mada);
		// A second picker starts fresh. Confirming without choosing a row must not finish it, so
		// no earlier choice carries over.
		MakeOrder_SetTypeActivity again = start(MakeOrder_SetTypeActivity.class);
		click(again, R.id.make_order_type_confirm);
		assertFalse(again.isFinishing());

		pickDate(mada, R.id.settle_date_panel, TODAY.plusDays(30));
		int before = server.store.table("statements").size();
		// Saving without a query still writes a draft in state 0, with an empty row list.
		click(mada, R.id.cancel_button);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		Map<String, Object> saved = server.store.table("statements").get(before);
		assertEquals("0", saved.get("iStates"));
		assertEquals("U004", saved.get("iAffirmID"));
		assertTrue(((List<?>) saved.get("rows")).isEmpty());
	}

	@Test
	public void purchaserConfirmsASentStatement() {
		Map<String, Object> sent = statement("1", "待确认甲");
		Check_Statement_of_account_Activity home = open("buyer", "reconciliation", Check_Statement_of_account_Activity.class);
		assertTrue(text(home, R.id.tv_title).startsWith("对账确认("));
		assertTrue(row(home, R.id.frequently_used_list, 0).startsWith("待确认 "));
		Wait_Confirm_Order_activity waiting = start(Wait_Confirm_Order_activity.class, clickRow(home, R.id.frequently_used_list, 0));
		enter(waiting, R.id.iv, "待确认甲");
		assertEquals(1, count(waiting, R.id.lv_s));
		Confirm_Satementofaccount_Activity confirm = start(Confirm_Satementofaccount_Activity.class, clickRow(waiting, R.id.lv_s, 0));
		assertEquals("确认对账单", text(confirm, R.id.tv_title));
		assertEquals("联华纸业有限公司", text(confirm, R.id.item26Text));
		assertEquals(sent.get("iSum"), text(confirm, R.id.item35Text));
		Map<String, Object> first = firstRow(sent);
		// Rows on this screen show date, abstract, then money with a unit suffix. The browse
		// screen shows date, money, abstract instead.
		assertEquals(first.get("dDate") + " " + first.get("cAbstract") + " " + first.get("iMoney") + "元 ", row(confirm, R.id.item28Table, 0));
		// Tapping a row opens that order's detail screen.
		Deal_Caigou_order_Detail_Activity order = start(Deal_Caigou_order_Detail_Activity.class, clickRow(confirm, R.id.item28Table, 0));
		assertEquals("客户：联华纸业有限公司", text(order, R.id.tv_title3));
		// The left button confirms, which moves the statement to state 2.
		click(confirm, R.id.item41LeftButton);
		assertEquals("已确认", ShadowToast.getTextOfLatestToast());
		assertEquals("2", sent.get("iStates"));
	}

	@Test
	public void aReturnedStatementShowsTheNoteTypedByThePurchaser() {
		login("buyer");
		Map<String, Object> sent = statement("1", "要退回的单");
		Confirm_Satementofaccount_Activity confirm = start(Confirm_Satementofaccount_Activity.class,
				intent(Confirm_Satementofaccount_Activity.class, "ID", (String) sent.get("ID"), "title", "待确认", "character", "F-Purchaser"));
		type(confirm, R.id.item24Input, "第二行金额不对");
		// The right button opens a dialog whose positive button returns the statement. It moves to
		// state 3 with the typed note in cNote.
		click(confirm, R.id.item41RightButton);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.positiveButton).performClick();
		settle();
		assertEquals("3", sent.get("iStates"));
		assertEquals("第二行金额不对", sent.get("cNote"));

		login("sales");
		Browse_Check_Account_Activity_c browse = start(Browse_Check_Account_Activity_c.class,
				intent(Browse_Check_Account_Activity_c.class, "ID", (String) sent.get("ID"), "status", "已退回", "iStates", "3"));
		// The salesman's view of the returned statement shows the note and the memo in separate
		// labels.
		assertEquals("第二行金额不对", text(browse, R.id.label1));
		assertEquals("要退回的单", text(browse, R.id.label3));
	}

	@Test
	public void salesmanOpensAnOrderOfOneState() {
		login("sales");
		Pro_YeWu_CaoGaoActivity orders = start(Pro_YeWu_CaoGaoActivity.class,
				intent(Pro_YeWu_CaoGaoActivity.class, "iStates", "2", "title", "待处理", "character", "V-Salesman"));
		Map<String, Object> order = null;
		// Keeps only the first U011 order in state 2, in store order. Once order is set it stays,
		// and the list must show it as row 0.
		for (Map<String, Object> o : server.store.where("orders", "iVenPersonID", "U011")) {
			order = order == null && "2".equals(o.get("iStates")) ? o : order;
		}
		assertEquals("客户", text(orders, R.id.simpleList2Label1Text));
		assertEquals("华兴纸品厂 " + order.get("cAbstract") + " " + order.get("iSum") + " ", row(orders, R.id.simpleList2Table, 0));
		Intent detail = clickRow(orders, R.id.simpleList2Table, 0);
		assertEquals(Deal_Caigou_order_Detail_Activity.class.getName(), detail.getComponent().getClassName());
		assertEquals(order.get("orderID"), detail.getStringExtra("ID"));
	}
}
