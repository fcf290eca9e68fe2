/*
 * Caches the title, time, content and arrow views of one collection row, so a recycled row can be
 * rebound without looking them up again.
 */
package com.prinovex.yilian;

import android.widget.ImageView;
import android.widget.TextView;

public class MyCollectionViewHolder {
	TextView titleView;
	TextView timeView;
	TextView contentView;
	ImageView arrowView;
	final MyCollectionAdapter adapter;
	
	public MyCollectionViewHolder(MyCollectionAdapter myCollectionAdapter) {
		this.adapter = myCollectionAdapter;
	}

}
