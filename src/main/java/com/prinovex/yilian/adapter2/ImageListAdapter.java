/*
 * Binds a list of OrderItem rows to the product_order_item layout, reusing recycled rows through
 * the ImageViewHolder kept in each row's tag. Each row shows the item's icon, name and count, and
 * shows a badge only when the count parses to a non-zero number.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.OrderItem;

import java.util.ArrayList;

/**
 * 带图标的列表 Adapter(有图片)
 */
public class ImageListAdapter extends BaseAdapter {
	Context context;
	private ArrayList items;
	int count = 3;

	public ImageListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		// getCount returns this stored size, so the row count is the list size at construction;
		// items added to the list later are not counted. A null list throws here.
		this.count = this.items.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder viewHolder = null;

		if (convertView == null) {
			// Get new views
			viewHolder = new ImageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.product_order_item, null);
			viewHolder.iconImage = (ImageView) convertView
					.findViewById(R.id.icon);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.name);
			viewHolder.valueText = (TextView) convertView
					.findViewById(R.id.value);
			viewHolder.badgeImage = (ImageView) convertView
					.findViewById(R.id.badge);
			// Stores the holder on the row so the else branch can fetch it when the row is
			// recycled.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ImageViewHolder) convertView.getTag();
		}
		// The list must hold OrderItem objects, or this cast throws ClassCastException.
		OrderItem item = (OrderItem) items.get(position);
		viewHolder.iconImage.setImageResource(item.getIconRes());
		viewHolder.nameText.setText(item.getName());
		viewHolder.valueText.setText(item.getCount());
		// The count string must be a decimal integer, or parseInt throws NumberFormatException;
		// "3" shows the badge, "0" hides it while keeping its space in the layout.
		if (Integer.parseInt(item.getCount()) != 0) {
			viewHolder.badgeImage.setVisibility(View.VISIBLE);
		} else if (Integer.parseInt(item.getCount()) == 0) {
			viewHolder.badgeImage.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
