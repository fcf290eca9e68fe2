/*
 * Caches the label view of one TextListAdapter row.
 */
package com.prinovex.yilian.adapter;

import android.widget.TextView;

public class TextViewHolder {
	TextView label;
	final TextListAdapter adapter;

	public TextViewHolder(TextListAdapter adapter) {
		this.adapter = adapter;
	}
}
