/*
 * Caches the icon, title and subtitle views of one ImageTextAdapter row so getView skips repeated
 * view lookups.
 */
package com.prinovex.yilian.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;
	final ImageTextAdapter adapter;

	ImageTextViewHolder(ImageTextAdapter adapter) {
		this.adapter = adapter;
	}
}
