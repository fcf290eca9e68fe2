/*
 * Shows the activity's collected messages as rows of title, time and content, reading collectList
 * directly on each call. Rows are recycled through a MyCollectionViewHolder kept as the view tag.
 * Each row's arrow gets a listener bound to that row's position, which passes the message to the
 * activity's collectOrCancel.
 */
package com.prinovex.yilian;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.mode.MessageItem;

class MyCollectionAdapter extends BaseAdapter {
	final MyCollectionActivity activity;
	
	MyCollectionAdapter(MyCollectionActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Casts the element at i; every element of collectList must be a MessageItem.
	 */
	public MessageItem getRecord(int i) {
		return (MessageItem) activity.collectList.get(i);
	}
	
	@Override
	public int getCount() {
		return activity.collectList.size();
	}

	@Override
	public Object getItem(int i) {
		return getRecord(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		MyCollectionViewHolder holder;
		if (view == null) {
			holder = new MyCollectionViewHolder(this);
			view = LayoutInflater.from(activity).inflate(R.layout.rightpage_message_item, null);
			holder.titleView = (TextView) view.findViewById(R.id.sys_notice_item_title);
			holder.timeView = (TextView) view.findViewById(R.id.time_view);
			holder.contentView = (TextView) view.findViewById(R.id.content_view);
			holder.arrowView = (ImageView) view.findViewById(R.id.arrow);
			view.setTag(holder);
		} else {
			holder = (MyCollectionViewHolder) view.getTag();
		}
		holder.titleView.setText(getRecord(index).getTitle());
		holder.timeView.setText(getRecord(index).getTime());
		holder.contentView.setText(getRecord(index).getContent());
		holder.arrowView.setImageResource(R.drawable.collection_arrow);
		// A new listener is attached on every bind so that a recycled row's arrow acts on its
		// current position, not the one the row was first created for.
		holder.arrowView.setOnClickListener(new MyCollectionItemActionListener(this, index));
		return view;
	}
}
