/*
 * Shared helpers for the dashboard tests: log a seed user in, tap a workbench grid item by its
 * code, switch a tab and get the pager's current page, read a row's text, and swipe a row to
 * delete it. Each helper that acts on the UI calls `settle()` afterwards, so the next read sees
 * the work the action posted.
 */
package com.prinovex.yilian.all_Fragment.character;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prinovex.yilian.AppTest;
import com.prinovex.yilian.R;
import com.prinovex.yilian.startup_login_switchcharactor.HomeActivity;

/** Helpers of the dashboard tests: the workbench of a logged-in user, its grid, pagers and lists. */
public abstract class DashTest extends AppTest {

	/** Logs the seed user in and opens the home screen the login starts. */
	protected static HomeActivity home(String login) {
		// Null when the login did not start anything, which the assertion turns into a readable
		// failure.
		Intent intent = startedBy(login(login));
		assertNotNull("login did not open the home screen", intent);
		return start(HomeActivity.class, intent);
	}

	/** Taps the workbench item with the given key and returns the intent it starts. */
	protected static Intent tapItem(HomeActivity home, String key) {
		// Items are matched by `ItemRecord` code rather than position, because the grid's content
		// differs from role to role.
		AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.home_work_gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (key.equals(((com.prinovex.yilian.mode.ItemRecord) grid.getAdapter().getItem(i)).getCode())) {
				grid.performItemClick(null, i, i);
				settle();
				return startedBy(home);
			}
		}
		// Reached only when no item in the grid has the code.
		throw new AssertionError("no workbench item " + key);
	}

	/** Checks the tab of the radio group and returns the view of the pager's current page. */
	protected static View page(Activity activity, int tabs, int tab, int pager) {
		((RadioGroup) activity.findViewById(tabs)).check(tab);
		settle();
		ViewPager viewPager = (ViewPager) activity.findViewById(pager);
		Fragment page = ((FragmentStatePagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
		return page.getView();
	}

	/**
	 * Combines `page()` with reading one `TextView` on that page.
	 */
	protected static String pageText(Activity activity, int tabs, int tab, int pager, int text) {
		return ((TextView) page(activity, tabs, tab, pager).findViewById(text)).getText().toString();
	}

	/** The text of the view with the given id in the list's row. */
	protected static String rowText(AdapterView<?> list, int row, int id) {
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		// Passes no view to recycle, so every call inflates a new row from the adapter's current
		// data.
		return ((TextView) adapter.getView(row, null, list).findViewById(id)).getText().toString();
	}

	/** Swipes the list's row open and taps the delete item of its menu. */
	protected static void swipeDelete(ListView list, int row) {
		// `getChildAt` counts only the views currently laid out, so `row` must be on screen. `y`
		// is that child's vertical middle.
		float y = list.getChildAt(row).getTop() + list.getChildAt(row).getHeight() / 2f;
		float right = list.getWidth() - 10;
		// Each pair is an action and an x position. The first four events drag from 10 px inside
		// the right edge to 150 px further left to open the row's menu. The last two are a tap 20
		// px inside the edge, where the delete item is expected.
		float[][] moves = {{MotionEvent.ACTION_DOWN, right}, {MotionEvent.ACTION_MOVE, right - 40}, {MotionEvent.ACTION_MOVE, right - 150},
				{MotionEvent.ACTION_UP, right - 150}, {MotionEvent.ACTION_DOWN, right - 20}, {MotionEvent.ACTION_UP, right - 20}};
		for (float[] move : moves) {
			long now = SystemClock.uptimeMillis();
			// The action is stored as a float in the array and cast back to the int that
			// `MotionEvent` takes.
			MotionEvent event = MotionEvent.obtain(now, now, (int) move[0], move[1], y, 0);
			list.dispatchTouchEvent(event);
			// Events from `obtain` come from a pool and are returned to it once dispatched.
			event.recycle();
			settle();
		}
	}
}
