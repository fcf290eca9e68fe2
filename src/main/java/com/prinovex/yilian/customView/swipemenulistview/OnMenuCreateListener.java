/*
 * SwipeMenuAdapter calls this with an empty SwipeMenu for it to fill with items.
 */
package com.prinovex.yilian.customView.swipemenulistview;

/**
 * Fills the swipe menu of a row (called once for each row view that the list makes).
 */
public interface OnMenuCreateListener {
	void onCreateMenu(SwipeMenu menu);
}
