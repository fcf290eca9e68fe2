/*
 * Holds four text views of one row along with the PriceTrendAdapter passed to it.
 */
package com.prinovex.yilian.adapter2;

import android.widget.TextView;

public class ItemHolder {
	TextView titleView;
	TextView subtitleView;
	TextView valueView;
	TextView extraView;

	final PriceTrendAdapter parent;

	public ItemHolder(PriceTrendAdapter parent) {
		this.parent = parent;
	}
}
