/*
 * Caches a tree row's arrow, title and level icon views.
 */
package com.prinovex.yilian.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class TreeViewHolder {
	//折叠图标
	ImageView arrowView;
	//标题
	TextView titleView;
	//级别图标
	ImageView levelIconView;
}
