/*
 * Lists the activity's frequently used materials, one row per entry of materialList, showing name,
 * unit and price. The list is read on each call rather than copied, so after changing it the
 * activity must call notifyDataSetChanged for the rows to refresh. Rows are recycled with an
 * OftenUseMaterialViewHolder kept as the view tag.
 */
package com.prinovex.yilian;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.entity.MaterialItem;

class OftenUseMaterialAdapter extends BaseAdapter {
	final OftenUseMaterialActivity activity;
	
	OftenUseMaterialAdapter(OftenUseMaterialActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Each element of materialList must be a MaterialItem, or the cast fails.
	 */
	public MaterialItem getMaterial(int position) {
		return (MaterialItem) activity.materialList.get(position);
	}
	
	@Override
	public int getCount() {
		return activity.materialList.size();
	}

	@Override
	public Object getItem(int position) {
		return getMaterial(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		OftenUseMaterialViewHolder holder;
		if (view == null) {
			holder = new OftenUseMaterialViewHolder(this);
			view = LayoutInflater.from(activity).inflate(R.layout.often_use_material_item, null);
			holder.nameView = (TextView) view.findViewById(R.id.often_use_name);
			holder.unitView = (TextView) view.findViewById(R.id.unit_view);
			holder.priceView = (TextView) view.findViewById(R.id.price_view);
			view.setTag(holder);
		} else {
			holder = (OftenUseMaterialViewHolder) view.getTag();
		}
		holder.nameView.setText(getMaterial(index).getName());
		holder.unitView.setText(getMaterial(index).getUnit());
		holder.priceView.setText(getMaterial(index).getPrice());
		return view;
	}
}
