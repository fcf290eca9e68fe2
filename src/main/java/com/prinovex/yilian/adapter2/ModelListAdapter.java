/*
 * Shows a list of OrderItem2 statement lines in the model_order_item2 layout, putting each line's
 * date, money and summary into three text views. Recycled rows keep a ModelViewHolder in their
 * tag, so the text views are looked up only when a row is first inflated.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.OrderItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单明细列表的 Adapter
 */
public class ModelListAdapter extends BaseAdapter {

    List items = new ArrayList();
	Context context;
	
	public ModelListAdapter(List items, Context context){
		// The caller's list replaces the empty default list, so later changes to that list show up
		// after the adapter is told to refresh.
		this.items = items;
		this.context = context;
	}
	/**
	 * Casts the element to OrderItem2; any other element type throws ClassCastException here and
	 * in getView.
	 */
	public OrderItem2 getEntry(int position) {
		return (OrderItem2) items.get(position);
	}

	@Override
	public int getCount() {
		// Reads the size live, unlike a count stored at construction.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ModelViewHolder viewHolder = null;
		
		if (convertView == null) {
			// Get new views
			viewHolder = new ModelViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.model_order_item2, null);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.title_text);
			viewHolder.subtitleText = (TextView) convertView
					.findViewById(R.id.subtitle_text);
			viewHolder.valueText = (TextView) convertView
					.findViewById(R.id.value_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ModelViewHolder) convertView.getTag();
		}
		// The title shows the date, the subtitle the money, and the value text the summary.
		viewHolder.titleText.setText(getEntry(position).getDate());
		viewHolder.subtitleText.setText(getEntry(position).getMoney());
		viewHolder.valueText.setText(getEntry(position).getSummary());
		return convertView;
	}
}
