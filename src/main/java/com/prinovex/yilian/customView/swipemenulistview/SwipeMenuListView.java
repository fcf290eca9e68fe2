/*
 * Touch handling runs in three stages. dispatchTouchEvent records the down point and the touched
 * row, and closes an open row when the touch lands elsewhere. onInterceptTouchEvent and
 * onTouchEvent use startSwipe to turn a mostly sideways drag into a swipe. While swiping,
 * onTouchEvent scrolls the touched SwipeMenuLayout and, on release, snaps it open or shut.
 * openLayout is shared with SwipeMenuAdapter and SwipeMenuLayout, which close it through
 * closeMenu.
 */
package com.prinovex.yilian.customView.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows reveal a menu (built by the OnMenuCreateListener) when swiped left. A tap
 * on a menu item calls the OnMenuItemClickListener with the row position and the item index.
 * One row at most is open; touching another row closes it.
 */
public class SwipeMenuListView extends ListView {
	OnMenuCreateListener menuCreator;
	OnMenuItemClickListener menuItemClickListener;
	/**
	 * The one row whose menu is revealed, or null. It is set only when a swipe ends past half the
	 * menu width.
	 */
	SwipeMenuLayout openLayout;
	private SwipeMenuLayout touchedLayout;
	private final int touchSlop;
	private float downX;
	private float downY;
	private int downScroll;
	private boolean swiping;
	/**
	 * True for the rest of a gesture whose down only closed a menu, so that gesture's moves and up
	 * are swallowed.
	 */
	private boolean consuming;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(OnMenuCreateListener menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.menuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The caller's adapter is wrapped, so getAdapter returns the SwipeMenuAdapter rather than
		// the adapter passed in.
		super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(this, adapter));
	}

	void closeMenu() {
		if (openLayout != null) {
			openLayout.scrollTo(0, 0);
			openLayout = null;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			consuming = false;
			int position = pointToPosition((int) downX, (int) downY);
			View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			touchedLayout = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
			if (openLayout != null && openLayout != touchedLayout) {
				// A touch outside the open row only closes it.
				closeMenu();
				consuming = true;
				return true;
			}
			// Starting from the row's current scroll lets a drag on an open row continue from its
			// open position.
			downScroll = touchedLayout == null ? 0 : touchedLayout.getScrollX();
		} else if (consuming) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepting lets a swipe that began over a child view of the row take the gesture over
		// from that child.
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE && !swiping && startSwipe(ev)) {
			// The list stops its own press and scroll handling for this gesture.
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (!swiping) {
			return super.onTouchEvent(ev);
		}
		int menuWidth = touchedLayout.getMenuWidth();
		// For example, with a 270 menu and downScroll 0, a finger moved 100 pixels left gives
		// scroll 100. Moving right clamps to 0, and moving 400 pixels left clamps to 270.
		int scroll = Math.max(0, Math.min(menuWidth, downScroll + (int) (downX - ev.getX())));
		if (action == MotionEvent.ACTION_MOVE) {
			touchedLayout.scrollTo(scroll, 0);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			swiping = false;
			// A release past half the menu snaps it open, otherwise shut: with a 270 menu, 136
			// opens and 135 closes.
			if (scroll > menuWidth / 2) {
				touchedLayout.scrollTo(menuWidth, 0);
				openLayout = touchedLayout;
			} else {
				touchedLayout.scrollTo(0, 0);
				openLayout = null;
			}
		}
		return true;
	}

	/**
	 * A move that goes sideways further than the touch slop, and more than it goes up or down,
	 * on a row with a menu, starts a swipe.
	 */
	private boolean startSwipe(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		float dy = Math.abs(ev.getY() - downY);
		if (!swiping && touchedLayout != null && touchedLayout.getMenuWidth() > 0
				&& dx > touchSlop && dx > dy) {
			swiping = true;
		}
		return swiping;
	}
}
