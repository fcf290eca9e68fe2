/*
 * SwipeMenuLayout calls this from its button click handler. With no listener set, the menu simply
 * closes.
 */
package com.prinovex.yilian.customView.swipemenulistview;

/**
 * Told when an item of an open swipe menu is tapped: the row position and the item index.
 * Returning false closes the menu.
 */
public interface OnMenuItemClickListener {
	boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
