/*
 * Caches the mark image and name text of one member row, so a recycled row skips repeated
 * findViewById lookups.
 */
package com.prinovex.yilian;

import android.widget.ImageView;
import android.widget.TextView;

class ChooseMemberViewHolder {
	ImageView icon;
	TextView label;
	final ChooseMemberAdapter adapter;
	ChooseMemberViewHolder(ChooseMemberAdapter adapter){
		this.adapter = adapter;
	}
}
