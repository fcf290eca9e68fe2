/*
 * Renders the supplied member list as rows that show each member's name and a checked or unchecked
 * mark. A row is inflated only when the widget passes no view to reuse, and its child views are
 * cached in a ChooseMemberViewHolder stored as the row's tag. The list is held by reference, so
 * changes made to it elsewhere appear on the next redraw.
 */
package com.prinovex.yilian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.mode.ChoosableMember;

import java.util.ArrayList;

class ChooseMemberAdapter extends BaseAdapter {
	Context context;
	/**
	 * Raw list; every element must be a ChoosableMember, or the cast in getView fails.
	 */
	ArrayList items;
	final Choose_Member_Activity activity;

	public ChooseMemberAdapter(Choose_Member_Activity activity, Context context, ArrayList items) {
		this.activity = activity;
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
		// Ids are plain positions, so a row's id shifts when items are inserted or removed before
		// it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChooseMemberViewHolder holder;
		if (convertView == null) {
			holder = new ChooseMemberViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.choose_member_item, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.select_bt));
			holder.label = ((TextView) convertView.findViewById(R.id.member_name));
			convertView.setTag(holder);
		} else {
			holder = (ChooseMemberViewHolder) convertView.getTag();
		}
		ChoosableMember member = (ChoosableMember) items.get(position);
		// Selected and unselected members show different marks
		if (member.isChecked()) {
			holder.icon.setBackgroundResource(R.drawable.member_checked);
		} else {
			holder.icon.setBackgroundResource(R.drawable.member_unchecked);
		}
		holder.label.setText(member.getName());
		return convertView;
	}
}
