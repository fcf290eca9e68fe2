/*
 * Caches the title, time, content and arrow views of one release row for reuse when the row is
 * recycled.
 */
package com.prinovex.yilian;

import android.widget.ImageView;
import android.widget.TextView;

public class MyReleaseViewHolder {
	TextView titleView;
	TextView timeView;
	TextView contentView;
	ImageView arrowView;
	final MyReleaseAdapter adapter;
	
	public MyReleaseViewHolder(MyReleaseAdapter myReleaseAdapter) {
		this.adapter = myReleaseAdapter;
	}

}
