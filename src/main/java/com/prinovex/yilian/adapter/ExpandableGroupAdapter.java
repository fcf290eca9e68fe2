/*
 * Grouped list adapter that gives every group header the list_header background and installs an
 * ItemClickListener on each child list it binds.
 */
package com.prinovex.yilian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.GroupedListAdapter;

import java.util.List;

public class ExpandableGroupAdapter extends GroupedListAdapter {

	public ExpandableGroupAdapter(Context context, List data) {
		super(context, data);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// The superclass builds the group view first, and the inherited headerLayout is styled
		// only after it returns.
		View groupView = super.getGroupView(groupPosition, isExpanded,
				convertView, parent);
		headerLayout.setBackgroundResource(R.drawable.list_header);
		return groupView;
	}

	@Override
	public void bindChildClick(ListView list, final int groupPosition) {
		list.setOnItemClickListener(new ItemClickListener(this));
	}
}
