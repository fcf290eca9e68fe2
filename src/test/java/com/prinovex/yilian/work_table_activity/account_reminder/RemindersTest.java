/*
 * Robolectric tests for the overdue-statement screens: a factory manager's list with its detail
 * and search, and a salesman's list whose detail sends a payment reminder. Each test first writes
 * a statement into the server store through StatementsApi.statement, with dates counted back from
 * TODAY. It then finds the statement's row by its iSum amount, since the list also holds other
 * statements and positions are not fixed.
 */
package com.prinovex.yilian.work_table_activity.account_reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prinovex.yilian.all_Fragment.character.DashTest;
import com.prinovex.yilian.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import erpserver.StatementsApi;

public class RemindersTest extends DashTest {
	/**
	 * Read once when the class loads, so every date built in a run is counted from the same day.
	 */
	static final LocalDate TODAY = LocalDate.now();

	/** The position of the row showing the amount, or -1. */
	static int rowWith(Account_of_reminders_Activity_3 list, String amount) {
		ListView view = (ListView) list.findViewById(R.id.orderlist);
		// A list without an adapter is treated as empty, so the search returns -1 instead of
		// throwing.
		for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
			if (((TextView) view.getAdapter().getView(i, null, view).findViewById(R.id.value_text)).getText().toString().equals(amount)) {
				return i;
			}
		}
		return -1;
	}

	static void search(Account_of_reminders_Activity_3 list, String text) {
		EditText edit = (EditText) list.findViewById(R.id.et_search);
		edit.setText(text);
		// Focus is set on the search field before Enter is dispatched, and settle then lets the
		// filtered list finish loading.
		shadowOf(list).setCurrentFocus(edit);
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void factoryManagerSeesOverdueStatementsAndOpensOne() {
		// Its row is the order stored 17 days ago; the salesman's below has the one stored 7 days ago.
		Map<String, Object> overdue = StatementsApi.statement(server.store, "U011", "U004", "2", TODAY.minusDays(20),
				TODAY.minusDays(15), TODAY.minusDays(12), "逾期甲");
		String sum = (String) overdue.get("iSum");
		// The periodWarn item on the factory manager's home must open the manager's list class,
		// checked before the list is started.
		Intent open = tapItem(home("fmanager"), "periodWarn");
		assertEquals(Account_of_reminders_Activity_3.class.getName(), open.getComponent().getClassName());
		Account_of_reminders_Activity_3 list = start(Account_of_reminders_Activity_3.class, open);
		int row = rowWith(list, sum);
		ListView view = (ListView) list.findViewById(R.id.orderlist);
		assertEquals("联华纸业有限公司", ((TextView) view.getAdapter().getView(row, null, view).findViewById(R.id.title_text)).getText());
		// The subtitle is expected to read 12, matching the statement's last date of 12 days
		// before TODAY.
		assertEquals("12", ((TextView) view.getAdapter().getView(row, null, view).findViewById(R.id.subtitle_text)).getText());

		// Tapping the row starts the detail with the statement's ID, and the detail shows the same
		// customer and amount as the row.
		view.performItemClick(null, row, row);
		Intent detail = startedBy(list);
		assertEquals(overdue.get("ID"), detail.getStringExtra("ID"));
		Account_of_reminders_Detail_Activity_3 shown = start(Account_of_reminders_Detail_Activity_3.class, detail);
		assertEquals("联华纸业有限公司", text(shown, R.id.item26Text));
		assertEquals(sum, text(shown, R.id.item35Text));

		// After a search for another term the statement's row must be gone.
		search(list, "金源");
		assertEquals(-1, rowWith(list, sum));
	}

	@Test
	public void salesmanRemindsTheCustomerToPay() {
		// The salesman's periodWarn item opens a different list class, whose label names the
		// customer column.
		Map<String, Object> overdue = StatementsApi.statement(server.store, "U011", "U004", "1", TODAY.minusDays(10),
				TODAY.minusDays(6), TODAY.minusDays(5), "逾期乙");
		Intent open = tapItem(home("sales"), "periodWarn");
		assertEquals(Account_of_reminders_ProYewuActivity.class.getName(), open.getComponent().getClassName());
		Account_of_reminders_ProYewuActivity list = start(Account_of_reminders_ProYewuActivity.class, open);
		assertEquals("客户", text(list, R.id.customer_label));
		int row = rowWith(list, (String) overdue.get("iSum"));
		((ListView) list.findViewById(R.id.orderlist)).performItemClick(null, row, row);
		Account_of_reminders_Detail_Activity_3 detail = start(Account_of_reminders_Detail_Activity_3.class, startedBy(list));
		assertEquals("提醒付款", text(detail, R.id.item39Button));
		// The reminder count is measured relative to any earlier reminders for this statement, so
		// one press must add exactly one record, close the detail and leave the list open.
		int before = server.store.where("paymentReminders", "ID", overdue.get("ID")).size();
		detail.findViewById(R.id.item39Button).performClick();
		settle();
		assertEquals("已提醒客户付款", ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, server.store.where("paymentReminders", "ID", overdue.get("ID")).size());
		assertTrue(detail.isFinishing());
		assertFalse(list.isFinishing());
	}
}
