/*
 * Ordered list of SwipeMenuItem objects. The order of addMenuItem calls is the left-to-right order
 * of the buttons and the index reported when one is tapped.
 */
package com.prinovex.yilian.customView.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown behind a row when it is swiped left.
 */
public class SwipeMenu {
	final Context context;
	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	SwipeMenu(Context context) {
		this.context = context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}
}
