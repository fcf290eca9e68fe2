package com.prinovex.yilian.customView.swipemenulistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import com.prinovex.yilian.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SwipeMenuListViewTest extends AppTest {

	private static void touch(SwipeMenuListView list, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void leftSwipeOpensTheRowMenuAndATapOnItsItemCallsTheListener() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SwipeMenuListView list = new SwipeMenuListView(activity);
		list.setMenuCreator(new OnMenuCreateListener() {
			@Override
			public void onCreateMenu(SwipeMenu menu) {
				SwipeMenuItem delete = new SwipeMenuItem(activity);
				delete.setBackground(new ColorDrawable(Color.RED));
				delete.setWidth(100);
				menu.addMenuItem(delete);
			}
		});
		final int[] clicked = {-1, -1};
		list.setOnMenuItemClickListener(new OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				clicked[0] = position;
				clicked[1] = index;
				return false;
			}
		});
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] {"草稿一", "草稿二", "草稿三"}));
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();

		SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(1);
		float y = row.getTop() + row.getHeight() / 2f;
		float right = list.getWidth() - 10;
		touch(list, MotionEvent.ACTION_DOWN, right, y);
		touch(list, MotionEvent.ACTION_MOVE, right - 40, y);
		touch(list, MotionEvent.ACTION_MOVE, right - 150, y);
		touch(list, MotionEvent.ACTION_UP, right - 150, y);
		assertEquals(100, row.getScrollX());
		assertEquals(0, list.getChildAt(0).getScrollX());

		touch(list, MotionEvent.ACTION_DOWN, right - 20, y);
		touch(list, MotionEvent.ACTION_UP, right - 20, y);
		assertEquals(1, clicked[0]);
		assertEquals(0, clicked[1]);
		// The listener returned false, so the menu closed.
		assertEquals(0, row.getScrollX());
	}
}
