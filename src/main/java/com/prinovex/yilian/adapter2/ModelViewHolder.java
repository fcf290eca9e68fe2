/*
 * Caches the three text views of one model_order_item2 row for ModelListAdapter, along with a
 * reference to that adapter.
 */
package com.prinovex.yilian.adapter2;

import android.widget.TextView;

/**
 * ModelListAdapter 的 ViewHolder
 */
class ModelViewHolder {
	final ModelListAdapter owner;
	TextView titleText;
	TextView subtitleText;
	TextView valueText;
	
	ModelViewHolder(ModelListAdapter owner) {
		this.owner = owner;
	}
}
