/*
 * Binds a list of TripleInfo entries to rows showing an icon, a title and a subtitle. getView
 * inflates a row only when none is recycled, caches its views in an ImageTextViewHolder stored as
 * the view's tag, and on reuse just rebinds the cached views.
 */
package com.prinovex.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.TripleInfo;

import java.util.ArrayList;

public class ImageTextAdapter extends BaseAdapter {
	Context context;
	ArrayList items;

	public ImageTextAdapter(Context context, ArrayList fileList) {
		this.context = context;
		this.items = fileList;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	public TripleInfo getItemAt(int position) {
		// Throws ClassCastException if an entry is not a TripleInfo, and IndexOutOfBoundsException
		// for a position outside the list.
		return (TripleInfo) items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextViewHolder holder;

		if (convertView == null) {
			holder = new ImageTextViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_image_text_layout, null);

			holder.icon = (ImageView) convertView.findViewById(R.id.iconText);
			holder.title = (TextView) convertView.findViewById(R.id.image_text_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.add);
			convertView.setTag(holder);
		} else {

			holder = (ImageTextViewHolder) convertView.getTag();
		}

		// getStatus is passed straight to setImageResource, so it must be a drawable resource id.
		holder.icon.setImageResource(getItemAt(position).getStatus());
		holder.title.setText(getItemAt(position).getSecond());
		holder.subtitle.setText(getItemAt(position).getThird());

		return convertView;
	}
}
