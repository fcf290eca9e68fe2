/*
 * Caches the node icon, title and avatar views of one InfoAdapter row.
 */
package com.prinovex.yilian.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.customView.CircleImageView;

class InfoViewHolder {
	ImageView icon;
	TextView title;
	CircleImageView avatar;

}
