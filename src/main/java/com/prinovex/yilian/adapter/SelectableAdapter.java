/*
 * Single-choice list of ItemRecord labels. The row whose position equals the static
 * selectedPosition gets a green marker and every other row a gray one. Clicking a row's
 * adapter_linear layout stores that row's position and redraws, so the marker moves to the clicked
 * row.
 */
package com.prinovex.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.net.ItemRecord;

import java.util.ArrayList;
import java.util.List;

public class SelectableAdapter extends BaseAdapter {
	 Context context;
	 List items = new ArrayList();

	public SelectableAdapter(Context context, List fileList) {

		this.context = context;
		this.items = fileList;
	}

	// 此变量用来存储哪一个CheckBox的值被选择
	public static int selectedPosition = -1;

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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectViewHolder holder;
		if (convertView == null) {
			holder = new SelectViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_custtype, null);

			holder.title = (TextView) convertView
					.findViewById(R.id.ADAPTERTEXTVIEW_01);

			holder.icon = (ImageView) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		} else {

			holder = (SelectViewHolder) convertView.getTag();
		}
		// Entries must be ItemRecord objects, or the cast throws ClassCastException.
		ItemRecord item = (ItemRecord) items.get(position);
		holder.title.setText(item.getLabel());
		// selectedPosition is static, so every SelectableAdapter instance shares one selection and
		// it outlives the adapter; -1 marks no selected row.
		if (selectedPosition == position) {
			// 设置选中时的背景图
			holder.icon.setImageResource(R.drawable.map_point_green);

		} else {
			holder.icon.setImageResource(R.drawable.map_point_gray);
		}

		LinearLayout linear = ((LinearLayout) convertView
				.findViewById(R.id.adapter_linear));
		// Re-attached on each bind so a recycled row's listener selects its current position.
		linear.setOnClickListener(new SelectClickListener(this, position));
		return convertView;
	}

}
