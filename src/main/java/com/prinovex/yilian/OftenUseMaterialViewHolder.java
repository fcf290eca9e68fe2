/*
 * Caches the name, unit and price views of one material row, so a recycled row skips repeated
 * lookups.
 */
package com.prinovex.yilian;

import android.widget.TextView;

class OftenUseMaterialViewHolder {
	TextView nameView;
	TextView unitView;
	TextView priceView;
	final OftenUseMaterialAdapter adapter;
	
	OftenUseMaterialViewHolder(OftenUseMaterialAdapter oftenUseMaterialAdapter) {
		this.adapter = oftenUseMaterialAdapter;
	}

}
