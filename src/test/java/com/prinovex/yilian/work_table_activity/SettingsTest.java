/*
 * Shared helpers for the settings tests. open() goes from login through a workbench tap to a
 * started screen. The other helpers read back what a screen shows, or tap an entry of the latest
 * list dialog.
 */
package com.prinovex.yilian.work_table_activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prinovex.yilian.all_Fragment.character.DashTest;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the settings tests: open a workbench screen, read toasts, dialogs and the action bar. */
public abstract class SettingsTest extends DashTest {

	/** Logs the user in, taps the workbench item and starts the screen it opens (which must be of the given type). */
	protected static <T extends Activity> T open(String login, String key, Class<T> type) {
		Intent intent = tapItem(home(login), key);
		// Fails as soon as the tap targets a different screen than the caller expects, before
		// start() builds anything from the intent.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A view of the screen's custom action bar. */
	protected static View bar(Activity activity, int id) {
		return ((AppCompatActivity) activity).getSupportActionBar().getCustomView().findViewById(id);
	}

	/** Taps an entry of the list dialog shown last. */
	protected static void chooseItem(int index) {
		// No row view is passed, and the index serves as both the position and the id of the
		// clicked entry.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, index);
		settle();
	}

	/** The row of the list whose view with the given id shows the text. */
	protected static int rowOf(AdapterView<?> list, int id, String text) {
		// Walks the adapter in order, so the first matching row wins when several rows show the
		// same text.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text.equals(rowText(list, i, id))) {
				return i;
			}
		}
		// Throws instead of returning -1, so a caller can use the returned row directly.
		throw new AssertionError("no row " + text);
	}
}
