/*
 * Binds TextItem or OrderItem elements from a raw list to three-text rows of the
 * product_order_item2 layout. There is one row per element, in list order.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;

import java.util.ArrayList;

/**
 * ItemList 的Adapter(没有图片)
 */
public class TextItemListAdapter extends BaseAdapter {
	Context context;
	/**
	 * This is the caller's list itself, so edits to it reach the rows once the adapter is told
	 * that its data changed.
	 */
	private ArrayList items;

	public TextItemListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when rows are inserted or removed before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView titleText;
		TextView subtitleText;
		TextView valueText;

		// A recycled row is reused as is. Only a null convertView inflates a new layout.
		if (convertView == null) {
			// With a null parent, the layout params of the XML root are dropped and the row takes
			// the list's defaults.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.product_order_item2, null);
		}

		// No holder is kept, so every bind repeats these three lookups.
		titleText = (TextView) convertView.findViewById(R.id.title_text);
		subtitleText = (TextView) convertView.findViewById(R.id.subtitle_text);
		valueText = (TextView) convertView.findViewById(R.id.value_text);

		// Every element must be a TextItem, or this cast throws ClassCastException.
		TextItem item = (TextItem) items.get(position);

		// TextView shows a null text as empty, so a missing title, subtitle or value leaves its
		// view blank.
		titleText.setText(item.title);
		subtitleText.setText(item.subtitle);
		valueText.setText(item.value);
		return convertView;
	}
}
