/*
 * Settings of one menu button that SwipeMenuLayout reads. width is the exact button width and
 * counts toward the menu width, an icon of 0 means no icon, and a null background is left unset.
 */
package com.prinovex.yilian.customView.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: background, width in pixels and icon.
 */
public class SwipeMenuItem {
	final Context context;
	Drawable background;
	int width;
	int icon;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
