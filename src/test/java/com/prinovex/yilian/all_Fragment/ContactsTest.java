/*
 * Exercises the home screen's contacts tab under Robolectric against the seeded server store. It
 * covers sorting with letter headers, the side bar index, search by name or pinyin, opening a
 * found person, and icon loading when a row view is recycled. `contacts()` logs the "buyer" seed
 * user in and switches to the tab. `list()` then looks up that tab's fragment by tag. `row()`
 * renders a single adapter row to read one of its texts. Tests that change the store undo the
 * change in `finally`, so later tests still see the seed data.
 */
package com.prinovex.yilian.all_Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinovex.yilian.AppTest;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.SideBar;
import com.prinovex.yilian.startup_login_switchcharactor.HomeActivity;
import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import erpserver.Store;

public class ContactsTest extends AppTest {

	/**
	 * `list()` finds the contacts fragment by its tag, so this tab click has to come before it.
	 */
	static HomeActivity contacts() {
		HomeActivity home = start(HomeActivity.class, startedBy(login("buyer")));
		click(home, R.id.ibtn_mail_list);
		return home;
	}

	static ListView list(HomeActivity home) {
		return (ListView) home.getSupportFragmentManager().findFragmentByTag("Home_MailList_Fragment").getView().findViewById(R.id.listview);
	}

	/**
	 * Builds a fresh row view with no view to recycle. A hidden text reads as "", which is how
	 * rows without a header show up in the expected arrays.
	 */
	static String row(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		TextView view = (TextView) row.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	@Test
	public void contactsAreSortedByPinyinWithHeadersAndHashLast() {
		// The name starts with a digit, so this user is expected last, under the "#" header.
		Map<String, Object> odd = server.store.insert("users", Store.row("cUserID", "U099", "cUserName", "8号仓管",
				"cUserIcon", "", "companyId", "F001"));
		try {
			HomeActivity home = contacts();
			ListView list = list(home);
			String[] names = {"陈静", "李明", "刘洋", "孙伟", "周建国", "赵磊", "8号仓管"};
			// An empty string means the catalog view is hidden: only the first row of each letter
			// shows a header. For example, 刘洋 follows 李明 under "L" and has none.
			String[] headers = {"C", "L", "", "S", "Z", "", "#"};
			assertEquals(names.length, list.getAdapter().getCount());
			for (int i = 0; i < names.length; i++) {
				assertEquals(names[i], row(list, i, R.id.name));
				assertEquals(headers[i], row(list, i, R.id.catalog));
			}
			SideBar bar = (SideBar) home.findViewById(R.id.side_bar);
			// Touches the middle of the slot at index 18 of the bar's letters: the height times
			// 18.5 divided by the letter count. The assertion below expects that slot to be "S".
			float y = bar.getHeight() * (18.5f / SideBar.LETTERS.length);
			long now = SystemClock.uptimeMillis();
			bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
			settle();
			assertEquals("S", ((TextView) home.findViewById(R.id.letter_hint)).getText().toString());
			// Index 3 is 孙伟, the first "S" row in `names`, so the list must jump to it.
			assertEquals(3, list.getSelectedItemPosition());
		} finally {
			server.store.table("users").remove(odd);
		}
	}

	@Test
	public void searchMatchesNameOrPinyinAndOpensTheFoundPerson() {
		HomeActivity home = contacts();
		ListView list = list(home);
		EditText search = (EditText) home.findViewById(R.id.et_search);
		// "li" is pinyin, not a name, so the filter has to match transliterated names. Two rows
		// remain.
		search.setText("li");
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("刘洋", row(list, 1, R.id.name));
		search.setText("孙");
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals(Person_Detail_Activity.class.getName(), startedBy(home).getComponent().getClassName());
		// Index 1 of the unfiltered list is 李明. Expecting U007 for the second filtered row (刘洋)
		// shows the click maps positions through the filtered list.
		search.setText("li");
		list.performItemClick(null, 1, 1);
		assertEquals("U007", startedBy(home).getStringExtra("c_cUserID"));
	}

	@Test
	public void aRowWithoutPictureShowsTheDefaultIconAlsoInARecycledView() throws Exception {
		// A 30-pixel-wide image, so a loaded bitmap can be told apart from the default icon by its
		// width.
		File face = File.createTempFile("face", ".png");
		ImageIO.write(new BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB), "png", face);
		// U008 is 陈静, the first row of the sorted list, so row 0 gets the picture.
		Map<String, Object> chen = server.store.user("U008");
		chen.put("cUserIcon", "file://" + face.getPath());
		try {
			ListView list = list(contacts());
			View row = list.getAdapter().getView(0, null, list);
			ImageView icon = (ImageView) row.findViewById(R.id.icon);
			// Polls at most 100 times, 50 ms apart (about five seconds), because the image arrives
			// asynchronously. `settle()` runs whatever the load posted.
			for (int wait = 0; wait < 100 && !(icon.getDrawable() instanceof BitmapDrawable
					&& ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 30); wait++) {
				Thread.sleep(50);
				settle();
			}
			assertEquals(30, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
			// Reuses row 0's view as the recycled view for row 1 (李明, who has no picture).
			assertEquals("李明", ((TextView) list.getAdapter().getView(1, row, list).findViewById(R.id.name)).getText().toString());
			// The recycled icon must be reset to the default resource, not keep 陈静's bitmap.
			assertEquals(R.drawable.m_mail_list_user_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
		} finally {
			// Restores the seed's empty icon so other tests see the default.
			chen.put("cUserIcon", "");
		}
	}
}
