/*
 * Shows the activity's released messages as rows of title, time and content, reading releaseList
 * directly on each call. It inflates the same row layout as the collection list and recycles rows
 * through a MyReleaseViewHolder kept in the view tag. The arrow image is hidden on every bind, so
 * release rows offer no per-row action.
 */
package com.prinovex.yilian;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.mode.MessageItem;

class MyReleaseAdapter extends BaseAdapter {
	final MyReleaseActivity activity;
	
	MyReleaseAdapter(MyReleaseActivity activity) {
		this.activity = activity;
	}
	
	public MessageItem getRecord(int i) {
		return (MessageItem) activity.releaseList.get(i);
	}
	
	@Override
	public int getCount() {
		return activity.releaseList.size();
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
		MyReleaseViewHolder holder;
		if (view == null) {
			holder = new MyReleaseViewHolder(this);
			view = LayoutInflater.from(activity).inflate(R.layout.rightpage_message_item, null);
			holder.titleView = (TextView) view.findViewById(R.id.sys_notice_item_title);
			holder.timeView = (TextView) view.findViewById(R.id.time_view);
			holder.contentView = (TextView) view.findViewById(R.id.content_view);
			holder.arrowView = (ImageView) view.findViewById(R.id.arrow);
			view.setTag(holder);
		} else {
			holder = (MyReleaseViewHolder) view.getTag();
		}
		holder.titleView.setText(getRecord(index).getTitle());
		holder.timeView.setText(getRecord(index).getTime());
		holder.contentView.setText(getRecord(index).getContent());
		// INVISIBLE keeps the arrow's layout space, so the row measures the same as one with a
		// visible arrow.
		holder.arrowView.setVisibility(View.INVISIBLE);
		return view;
	}
}
