/*
 * Caches the label and marker icon of one SelectableAdapter row.
 */
package com.prinovex.yilian.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SelectViewHolder {
	TextView title;
	ImageView icon;
	final SelectableAdapter adapter;

	SelectViewHolder(SelectableAdapter adapter) {
		this.adapter = adapter;
	}
}
