/*
 * Holds three text views and an icon for one row of an IconListAdapter, together with a reference
 * to the adapter that created it.
 */
package com.prinovex.yilian.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * IconListAdapter 的 ViewHolder
 */
class TextViewHolder {
    final IconListAdapter owner;
    TextView titleText;
    TextView subtitleText;
    TextView valueText;
    ImageView iconImage;
	
	TextViewHolder(IconListAdapter owner) {
		this.owner = owner;
	}
}
