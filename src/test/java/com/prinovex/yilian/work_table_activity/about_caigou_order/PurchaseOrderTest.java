/*
 * Robolectric tests of the buyer's purchase-order flow against the in-memory server store. They
 * cover the state summary, the per-state lists with search and delete, choosing goods into the
 * ShoppingCart singleton, committing a new order, and acting on a draft or a sent one. The static
 * helpers are shared with OrderHandlingTest. They build intents from key/value pairs, read and
 * count orders rows, copy a seeded order into a new draft, tap list rows and feed results back to
 * screens that asked for one. Stored maps are changed in place, so a map fetched earlier shows
 * later writes.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prinovex.yilian.AppTest;
import com.prinovex.yilian.R;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.work_table_activity.contact.LookupContacts_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The buyer's purchase orders: summary, state lists, choosing goods, cart, commit and view. */
public class PurchaseOrderTest extends AppTest {

	static String title(Activity activity) {
		// Reads tv_title from the custom action bar. On a screen that is not an AppCompatActivity
		// the cast throws ClassCastException.
		View bar = ((AppCompatActivity) activity).getSupportActionBar().getCustomView();
		return ((TextView) bar.findViewById(R.id.tv_title)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static Intent intent(Class<?> type, String... extras) {
		Intent intent = new Intent(context(), type);
		// Pairs the strings as key then value. The i + 1 bound drops a trailing key that has no
		// value, so intent(T, "a", "1", "b") puts only a.
		for (int i = 0; i + 1 < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return intent;
	}

	static List<Map<String, Object>> orders(String column, Object value) {
		// Returns every orders row whose column equals the value, as the store's own maps.
		return server.store.where("orders", column, value);
	}

	static Map<String, Object> order(String id) {
		return server.store.find("orders", "orderID", id);
	}

	static int count(String creator, String state) {
		// Counts the creator's orders whose iStates string equals the state. For example, three
		// U004 orders in states 0, 0 and 2 give count("U004", "0") = 2.
		int n = 0;
		for (Map<String, Object> order : orders("iCreateID", creator)) {
			n += state.equals(order.get("iStates")) ? 1 : 0;
		}
		return n;
	}

	/** A new draft of the buyer U004 to the salesman U011: a copy of the seeded confirmed order and its lines. */
	static String newDraft() {
		// Throws IndexOutOfBoundsException when no stored order is in state 3. The copy keeps
		// every other column of the source, such as vendor, creator, salesman and iSum.
		Map<String, Object> source = orders("iStates", "3").get(0);
		Map<String, Object> draft = new LinkedHashMap<String, Object>(source);
		draft.put("orderID", server.store.newId());
		draft.put("iStates", "0");
		// dStorageTime is blanked, so the draft carries no storage date over from its source.
		draft.put("dStorageTime", "");
		server.store.insert("orders", draft);
		// Lines are fetched by the source's id. Each copy gets its own iAutoID and the new
		// orderID, so the source's lines stay as they were.
		for (Map<String, Object> line : server.store.where("orderLines", "orderID", source.get("orderID"))) {
			Map<String, Object> copy = new LinkedHashMap<String, Object>(line);
			copy.put("iAutoID", server.store.newId());
			copy.put("orderID", draft.get("orderID"));
			server.store.insert("orderLines", copy);
		}
		return (String) draft.get("orderID");
	}

	static ListView rows(Activity list) {
		return (ListView) list.findViewById(R.id.caogao_list);
	}

	static void tapRow(ListView list, int position) {
		// Builds the row view from the adapter and hands it to performItemClick, so listeners that
		// read the clicked view get a real row. The position doubles as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		settle();
	}

	/** Answers a request the activity made with startActivityForResult, then resumes it as on return. */
	/** Taps a button that the last action left blocked: the tap re-arms it after 3 s, and the user taps again. */
	static void tapWaitTap(Activity activity, int id) {
		click(activity, id);
		// idleFor moves the main looper's clock forward 3 s. Tasks the first tap posted with that
		// delay run before the second tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		click(activity, id);
	}

	static void answer(ActivityController<? extends Activity> controller, String... extras) {
		// Takes the intent the screen started for a result. The pause and resume around
		// receiveResult mimic leaving for the picker and coming back. The reply carries the given
		// extras as key/value pairs built by intent().
		Intent asked = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
		controller.pause();
		shadowOf(controller.get()).receiveResult(asked, Activity.RESULT_OK, intent(LookupContacts_Activity.class, extras));
		controller.resume();
		settle();
	}

	@Test
	public void summaryListsEachStateWithItsCountAndTheTotalInTheTitle() {
		login("buyer");
		Purchasing_OrderList_Activity summary = start(Purchasing_OrderList_Activity.class,
				intent(Purchasing_OrderList_Activity.class, "character", "F-Purchaser"));
		// The title count covers every order U004 created, whatever its state.
		assertEquals("采购订单(" + orders("iCreateID", "U004").size() + ")", title(summary));
		ListView list = summary.getListView();
		// The summary has seven state rows. Row 0 is state 0, and its count must match the store.
		assertEquals(7, list.getAdapter().getCount());
		View drafts = list.getAdapter().getView(0, null, list);
		assertEquals("草稿", text(drafts, R.id.name));
		assertEquals(String.valueOf(count("U004", "0")), text(drafts, R.id.value));
		assertEquals(View.VISIBLE, summary.findViewById(R.id.button).getVisibility());

		tapRow(list, 0);
		Intent opened = startedBy(summary);
		assertEquals(Fac_Buyer_CaoGaoActivity.class.getName(), opened.getComponent().getClassName());
		// Tapping a state row starts the state list with the state code and the row's title as
		// extras.
		assertEquals("0", opened.getStringExtra("iStates"));
		assertEquals("草稿", opened.getStringExtra("title"));
	}

	@Test
	public void stateListShowsVendorSummaryAmountAndSearches() {
		// Adds one more order in state 2, so the list is sure to have a row 0.
		order(newDraft()).put("iStates", "2");
		login("buyer");
		Fac_Buyer_CaoGaoActivity list = start(Fac_Buyer_CaoGaoActivity.class,
				intent(Fac_Buyer_CaoGaoActivity.class, "iStates", "2", "title", "待确认", "character", "F-Purchaser"));
		assertEquals(count("U004", "2"), rows(list).getAdapter().getCount());
		// The first row's order is found through the activity's drafts list. Each text of the row
		// is then compared with that stored order and its vendor's name.
		Map<String, Object> first = order(((com.prinovex.yilian.mode.DraftOrder) list.drafts.get(0)).getId());
		View row = rows(list).getAdapter().getView(0, null, rows(list));
		assertEquals(server.store.find("vendors", "cVenID", first.get("iVenID")).get("cVenName"), text(row, R.id.title_text));
		assertEquals(first.get("cAbstract"), text(row, R.id.subtitle_text));
		assertEquals(first.get("iSum"), text(row, R.id.value_text));

		EditText search = (EditText) list.findViewById(R.id.search_menu_item_caogao);
		search.setText("瓦楞纸");
		shadowOf(list).setCurrentFocus(search);
		// The search runs on an Enter key press with the box focused. The expected count below
		// applies the same filter to the store: state 2 and an abstract containing the text.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
		int matching = 0;
		for (Map<String, Object> order : orders("iCreateID", "U004")) {
			matching += "2".equals(order.get("iStates")) && ((String) order.get("cAbstract")).contains("瓦楞纸") ? 1 : 0;
		}
		assertEquals(matching, rows(list).getAdapter().getCount());
		// The search must really narrow the list, which needs at least one state-2 order whose
		// abstract lacks the text.
		assertTrue(matching < count("U004", "2"));
	}

	@Test
	public void swipeDeleteRemovesADraft() {
		login("buyer");
		int drafts = count("U004", "0");
		Fac_Buyer_CaoGaoActivity list = start(Fac_Buyer_CaoGaoActivity.class,
				intent(Fac_Buyer_CaoGaoActivity.class, "iStates", "0", "title", "草稿", "character", "F-Purchaser"));
		String id = ((com.prinovex.yilian.mode.DraftOrder) list.drafts.get(0)).getId();
		((ViewGroup) rows(list).getAdapter().getView(0, null, rows(list))).getChildAt(1).performClick();
		((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		settle();
		assertEquals(null, order(id));
		assertEquals(drafts - 1, rows(list).getAdapter().getCount());
	}

	@Test
	public void chooseGoodsFillsTheCartAndTheCartRemovesOnTap() {
		login("buyer");
		// Built through a controller instead of start(), so answer() can pause and resume this
		// same instance.
		ActivityController<Fac_Buyer_Order_ChooseActivity> controller = Robolectric
				.buildActivity(Fac_Buyer_Order_ChooseActivity.class, intent(Fac_Buyer_Order_ChooseActivity.class,
						"character", "F-Purchaser", "from", ""))
				.setup();
		settle();
		Fac_Buyer_Order_ChooseActivity choose = controller.get();
		assertEquals("采购订单-选料", title(choose));
		click(choose, R.id.title_text);
		// Tapping the title asks for a vendor by result. Answering with V001 loads that vendor's
		// three goods.
		answer(controller, "iVenPersonID", "V001", "cUserName", "联华纸业有限公司");
		assertEquals(3, choose.itemListView.getAdapter().getCount());
		tapRow(choose.itemListView, 0);
		// Row 0 is tapped twice and row 2 once, yet the cart must hold 2 items. A second tap on
		// the same goods adds no second entry, and rightTitle shows the same 2.
		tapRow(choose.itemListView, 0);
		tapRow(choose.itemListView, 2);
		assertEquals(2, ShoppingCart.getInstance().itemCount());
		assertEquals("2", choose.rightTitle.getText().toString());

		choose.getRemarkEdit().setText("瓦楞");
		// Filtering by the remark text leaves one of the three goods.
		click(choose, R.id.screen_order_button);
		assertEquals(1, choose.itemListView.getAdapter().getCount());

		choose.getIconView().performClick();
		Intent cartIntent = startedBy(choose);
		// The cart opens with from set to first_gouwu, while the chooser's own fromSource stays
		// empty.
		assertEquals("first_gouwu", cartIntent.getStringExtra("from"));
		assertEquals("", choose.fromSource);
		GouWuCheActivity cart = start(GouWuCheActivity.class, cartIntent);
		assertEquals("购物车", title(cart));
		assertEquals(2, cart.itemListView.getAdapter().getCount());
		// Tapping a cart row removes it from both the list and the singleton cart, so 2 becomes 1.
		tapRow(cart.itemListView, 0);
		assertEquals(1, ShoppingCart.getInstance().itemCount());
		assertEquals(1, cart.itemListView.getAdapter().getCount());
	}

	@Test
	public void commitSavesThenSendsTheOrderToTheChosenSalesman() {
		login("buyer");
		// ShoppingCart.getInstance() hands back one shared cart. It is cleared first, then one
		// item marked selected is put in for the commit screen to list.
		ShoppingCart.getInstance().clearItems();
		ShoppingCart.getInstance().addItem(new com.prinovex.yilian.mode.Mode_item_f_b_c("", "白卡纸", "250g", "张", "F001", "5001"));
		ShoppingCart.getInstance().getItem(0).setSelected(true);
		ActivityController<Fac_Buyer_CommitOrderActivity> controller = Robolectric.buildActivity(
				Fac_Buyer_CommitOrderActivity.class,
				intent(Fac_Buyer_CommitOrderActivity.class, "iVenID", "V001", "cVenName", "联华纸业有限公司")).setup();
		settle();
		Fac_Buyer_CommitOrderActivity commit = controller.get();
		assertEquals("供应商：联华纸业有限公司", text(commit.getWindow().getDecorView(), R.id.tv_title3));
		View line = ((ListView) commit.findViewById(R.id.order_list)).getAdapter().getView(0, null, null);
		((EditText) line.findViewById(R.id.id_edit_amount)).setText("300");
		((EditText) line.findViewById(R.id.id_edit_price)).setText("1.5");
		// Idling the main looper lets the screen recompute the total from the two edits: 300 × 1.5
		// = 450.0.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("450.0", commit.getOrderNo().getText().toString());
		type(commit, R.id.input, "东莞市长安镇振安路8号");
		click(commit, R.id.date);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so month index 0 is the first month of the year.
		date.updateDate(2027, 0, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		type(commit, R.id.input_two, "周建国");
		type(commit, R.id.input_three, "13800000002");

		click(commit, R.id.action_two);
		// Saving before a salesman is chosen only toasts.
		assertEquals("请选择需要联系的业务员", ShadowToast.getTextOfLatestToast());
		click(commit, R.id.tv_action);
		// The salesman request carries the server action in its action extra. answer() then
		// returns U011 as the chosen salesman.
		assertEquals("yum/sysUser/fPurchaseByVenID", shadowOf(commit).peekNextStartedActivityForResult().intent
				.getStringExtra("action"));
		answer(controller, "iVenPersonID", "U011", "cUserName", "张强");
		assertEquals("张强", text(commit.getWindow().getDecorView(), R.id.tv_action));

		click(commit, R.id.action_two);
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
		// The save stores the order in state 0 with iSum in two decimals, 450.00, and then
		// disables the save button.
		Map<String, Object> saved = order(commit.savedOrderId);
		assertEquals("0", saved.get("iStates"));
		assertEquals("2027-01-05", saved.get("dPreSendDate"));
		assertEquals("450.00", saved.get("iSum"));
		assertFalse(commit.getActionButtonTwo().isEnabled());

		// Sending moves the same stored order to state 2 with the chosen salesman, and finishes
		// the screen.
		click(commit, R.id.action_three);
		assertEquals("2", saved.get("iStates"));
		assertEquals("U011", saved.get("iVenPersonID"));
		assertEquals(true, commit.isFinishing());
	}

	@Test
	public void draftIsEditedSavedAndThenSentFromItsView() {
		login("buyer");
		String id = newDraft();
		ActivityController<Fac_Buyer_ViewOrder_WaitCheckActivity> controller = Robolectric.buildActivity(
				Fac_Buyer_ViewOrder_WaitCheckActivity.class, intent(Fac_Buyer_ViewOrder_WaitCheckActivity.class,
						"ID", id, "status", "草稿", "iStates", "0", "character", "F-Purchaser")).setup();
		settle();
		Fac_Buyer_ViewOrder_WaitCheckActivity view = controller.get();
		assertEquals("提交订单", title(view));
		assertEquals("东莞市长安镇振安路8号", text(view.getWindow().getDecorView(), R.id.input));
		assertEquals(View.VISIBLE, view.findViewById(R.id.info_layout).getVisibility());
		type(view, R.id.input, "东莞市长安镇新安路1号");
		click(view, R.id.action_one);
		// Adding goods opens the chooser in continue mode with the order's vendor.
		Intent choose = startedBy(view);
		assertEquals("choose_continue", choose.getStringExtra("from"));
		assertEquals("V001", choose.getStringExtra("iVenID"));

		// Save and send are each tapped twice around a 3 s wait. After the save the edited address
		// is stored; after the send the order is in state 2.
		tapWaitTap(view, R.id.action_two);
		assertEquals("东莞市长安镇新安路1号", order(id).get("cReceiveAddress"));
		tapWaitTap(view, R.id.action_three);
		assertEquals("2", order(id).get("iStates"));
		assertEquals(true, view.isFinishing());

		login("sales");
		Activity salesList = start(com.prinovex.yilian.work_table_activity.about_duizhang_order.Pro_YeWu_CaoGaoActivity.class,
				intent(com.prinovex.yilian.work_table_activity.about_duizhang_order.Pro_YeWu_CaoGaoActivity.class,
						"iStates", "2", "title", "待处理", "character", "V-Salesman"));
		// The sent draft must then appear in the salesman's state-2 list. indexOf casts that
		// list's rows to OrderItem.
		assertTrue(OrderHandlingTest.indexOf((ListView) salesList.findViewById(R.id.simpleList2Table), id) >= 0);
	}

	@Test
	public void sentOrderIsCopiedOrCancelledByTheServerButtons() {
		login("buyer");
		String id = newDraft();
		order(id).put("iStates", "2");
		int orders = orders("iCreateID", "U004").size();
		Fac_Buyer_ViewOrder_WaitCheckActivity view = start(Fac_Buyer_ViewOrder_WaitCheckActivity.class,
				intent(Fac_Buyer_ViewOrder_WaitCheckActivity.class, "ID", id, "status", "待确认", "iStates", "2",
						"character", "F-Purchaser"));
		assertEquals("查看采购订单", title(view));
		assertEquals("复制下单", view.getConfirmButton().getText().toString());
		// Copy adds one more U004 order, and cancel then moves the original to state 7 with a
		// toast.
		click(view, R.id.confirm_button);
		assertEquals(orders + 1, orders("iCreateID", "U004").size());
		tapWaitTap(view, R.id.cancel_button);
		assertEquals("7", order(id).get("iStates"));
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void releaseAfterASaveRefusesAnItemWithoutQuantity() {
		login("buyer");
		String id = newDraft();
		Fac_Buyer_ViewOrder_WaitCheckActivity view = start(Fac_Buyer_ViewOrder_WaitCheckActivity.class,
				intent(Fac_Buyer_ViewOrder_WaitCheckActivity.class, "ID", id, "status", "草稿", "iStates", "0", "character", "F-Purchaser"));
		click(view, R.id.action_two);
		assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
		ListView items = (ListView) view.findViewById(R.id.order_list);
		((EditText) items.getAdapter().getView(0, null, items).findViewById(R.id.id_edit_amount)).setText("");
		tapWaitTap(view, R.id.action_three);
		assertEquals("单位，数量，单价不可为空 ！", ShadowToast.getTextOfLatestToast());
		assertEquals("0", order(id).get("iStates"));
		assertFalse(view.isFinishing());
	}
}
