/*
 * Shows the children of one group as rows built from a list of HashMaps, one map per row, each
 * giving a name and an optional avatar URL. The maps come from GroupedListAdapter.buildChildMaps,
 * and row views are reused through a ChildViewHolder kept as the view tag.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.customView.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class ChildListAdapter extends BaseAdapter {
    Context context;
    ArrayList items;
    final GroupedListAdapter adapter;

    public ChildListAdapter(GroupedListAdapter adapter, Context context, ArrayList items) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.items = items;
    }

    /**
     * Each entry is cast to HashMap, so the list must hold only maps.
     */
    public HashMap getItemMap(int position) {
        return (HashMap)items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return getItemMap(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * On first use the row is inflated and its two views cached; a recycled view brings its holder
     * back from the tag and only its content is reset.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ChildViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.group_child_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.child_name);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.child_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        HashMap map = getItemMap(position);
        viewHolder.nameView.setText(map.get("child_item_name").toString());
        // This key, spelled exactly as buildChildMaps writes it, holds the avatar URL; the image
        // is loaded only when the entry is present.
        Object text = map.get("chile_cuser_icon");
        if (text != null) {
            CommonUtil.displayImage2(text.toString(), viewHolder.avatarView);
        }
        return convertView;
    }
}
