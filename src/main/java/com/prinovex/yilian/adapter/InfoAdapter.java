/*
 * Renders a tree of Record nodes in which each node's code is its depth. Depth 0 and 1 rows use
 * the header background and deeper rows the detail background, each depth with its own padding,
 * title color and icon indent. A row also shows an avatar for checked nodes, appends a positive
 * level to the name, and picks the node icon by the node's visible and enabled flags. Views are
 * cached in an InfoViewHolder kept as the row's tag.
 */
package com.prinovex.yilian.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.TreeListAdapter;
import com.prinovex.yilian.customView.CircleImageView;
import com.prinovex.yilian.entity.Record;
import com.prinovex.yilian.util.CommonUtil;

import java.util.ArrayList;

public class InfoAdapter extends TreeListAdapter {
	Activity activity;

	public InfoAdapter(Activity activity, ArrayList stackData,
			ArrayList targetList, LayoutInflater inflater) {

		super(stackData, targetList, inflater);

		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Record node = null;
		// Stays -1 for a null node, which then takes the deepest-level style and a zero left
		// indent.
		int depth = -1;
		InfoViewHolder holder;
		if (convertView == null) {

			holder = new InfoViewHolder();
			convertView = inflater.inflate(R.layout.view_female_info, null);

			holder.icon = (ImageView) convertView.findViewById(R.id.ic_logo);
			holder.title = (TextView) convertView.findViewById(R.id.title);

			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.avatar);
			convertView.setTag(holder);

		} else {

			holder = (InfoViewHolder) convertView.getTag();
		}

		node = (Record) items.get(position);
		if (node != null) {
			depth = node.getCode();
		}

		// Left icon padding is indentUnit * (depth + 1) pixels: depth 0 gives 1, depth 1 gives 6,
		// depth 2 gives 12.
		if (depth == 0) {
			// indentUnit is an inherited field rewritten on every bind, so it holds the value of
			// the last row drawn.
			this.indentUnit = 1;

			convertView.findViewById(R.id.view_female).setPadding(0, 15, 0, 15);

			convertView.setBackgroundResource(R.drawable.list_header);
			holder.title.setTextColor(Color.parseColor("#029BFF"));
		} else if (depth == 1) {
			this.indentUnit = 3;
			convertView.findViewById(R.id.view_female).setPadding(0, 10, 0, 10);
			convertView.setBackgroundResource(R.drawable.list_header);
			holder.title.setTextColor(Color.parseColor("#929393"));
		} else {
			this.indentUnit = 4;
			convertView.findViewById(R.id.view_female).setPadding(0, 20, 0, 20);

			convertView.setBackgroundResource(R.drawable.detail_bg);
			holder.title.setTextColor(Color.parseColor("#595757"));
		}

		// indent the icon by depth
		holder.icon.setPadding(this.indentUnit * (depth + 1),
				holder.icon.getPaddingTop(), holder.icon.getPaddingRight(),
				holder.icon.getPaddingBottom());

		if (node != null) {

			// 显示对应客户头像
			if (node.isChecked()) {

				holder.avatar.setVisibility(View.VISIBLE);
				CommonUtil.displayImage2(node.getRemark(), holder.avatar);

			} else {
				holder.avatar.setVisibility(View.GONE);
			}

			if (node.getLevel() > 0) {
				// A level of 3 renders as "Name (3)"; a level of zero or below shows the bare
				// name.
				String text = node.getName() + " (" + node.getLevel() + ")";
				holder.title.setText(text);
			} else {
				holder.title.setText(node.getName());
			}
			if ((node.isVisible()) && (!node.isEnabled())) {
				holder.icon.setImageResource(R.drawable.map_point_red);
				holder.icon.setVisibility(View.VISIBLE);
			} else if (node.isVisible()) {
				holder.icon.setImageResource(R.drawable.node_icon);
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setImageResource(R.drawable.node_icon);
				// INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned with
				// rows whose icon is visible.
				holder.icon.setVisibility(View.INVISIBLE);
			}

		}

		return convertView;
	}

}
