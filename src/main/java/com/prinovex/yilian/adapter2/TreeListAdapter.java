/*
 * Shows Record items as a flat list of tree nodes, one row each, indented by the level in the
 * record's code. Each row's arrow image and visibility come from the record's visible and enabled
 * flags, and the first two levels get their own icon. The items and options lists are exposed
 * through getters.
 */
package com.prinovex.yilian.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.entity.Record;

import java.util.ArrayList;

public class TreeListAdapter extends BaseAdapter {
	public ArrayList items;
	public ArrayList options;
	public LayoutInflater inflater;
	/**
	 * Recomputed for every row from its level, so it holds only the last bound row's value.
	 */
	public int indentUnit;

	public TreeListAdapter(ArrayList items, ArrayList options,
			LayoutInflater inflater) {
		this.items = items;
		this.options = options;
		this.inflater = inflater;
	}

	public ArrayList getItems() {
		return items;
	}

	public ArrayList getOptions() {
		return options;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		TreeViewHolder holder;
		if (view == null) {
			holder = new TreeViewHolder();
			view = inflater.inflate(R.layout.item_tree_view, null);
			holder.arrowView = (ImageView) view.findViewById(R.id.name_Arrow);
			holder.titleView = (TextView) view.findViewById(R.id.name_Txt);
			holder.levelIconView = (ImageView) view.findViewById(R.id.level_icon);
			view.setTag(holder);
		} else {
			holder = (TreeViewHolder) view.getTag();
		}
		Record item = (Record)items.get(position);
		int cur_level = item.getCode();
		if(cur_level == 0){
			indentUnit = 1;
		}else if (cur_level == 1){
			indentUnit = 3;
		}else {
			indentUnit = 4;
		}
		// Left padding in pixels is indentUnit times level plus one: level 0 gives 1, level 1
		// gives 6, level 2 gives 12 and level 3 gives 16; the other paddings are kept.
		holder.arrowView.setPadding(indentUnit * (cur_level+1), holder.arrowView.getPaddingTop(), holder.arrowView.getPaddingRight(),holder.arrowView.getPaddingBottom());
		holder.titleView.setText(item.getName());

		// The three cases cover every record, so a reused row always gets its arrow reset; a
		// hidden arrow stays INVISIBLE and keeps its space.
		if (item.isVisible() && (!item.isEnabled())) {
			holder.arrowView.setImageResource(R.drawable.attr_arrow_grey);
			holder.arrowView.setVisibility(View.VISIBLE);
		} else if (item.isVisible() && (item.isEnabled())) {
			holder.arrowView.setImageResource(R.drawable.attr_arrow);
			holder.arrowView.setVisibility(View.VISIBLE);
		}else if(!item.isVisible()){
			holder.arrowView.setImageResource(R.drawable.attr_arrow);
			holder.arrowView.setVisibility(View.INVISIBLE);
		}
		// Levels above 1 hide the icon but keep its space.
		if(cur_level == 0){
			holder.levelIconView.setImageResource(R.drawable.sysicon);
			holder.levelIconView.setVisibility(View.VISIBLE);
		}else if(cur_level == 1){
			holder.levelIconView.setImageResource(R.drawable.bm_icon);
			holder.levelIconView.setVisibility(View.VISIBLE);
		}else{
			holder.levelIconView.setVisibility(View.INVISIBLE);
		}
		return view;
	}
}
