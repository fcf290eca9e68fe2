/*
 * Caches the title and detail text views of one PairListAdapter row.
 */
package com.prinovex.yilian.adapter;

import android.widget.TextView;

class PairViewHolder {
	TextView title;
	TextView detail;
	final PairListAdapter adapter;

	PairViewHolder(PairListAdapter adapter) {
		this.adapter = adapter;
	}
}
