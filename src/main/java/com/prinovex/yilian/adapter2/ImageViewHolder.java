/*
 * Holds the four child views of one product_order_item row, plus its owning adapter, so
 * ImageListAdapter can rebind a recycled row without looking the views up again.
 */
package com.prinovex.yilian.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ImageListAdapter 的 ViewHolder
 */
public class ImageViewHolder {

	final ImageListAdapter owner;
	public ImageViewHolder(ImageListAdapter owner) {
		this.owner = owner;
	}
	ImageView iconImage;
	TextView nameText;
	TextView valueText;
	ImageView badgeImage;
	
}
