/*
 * Shows each CustomerItem as a row with a title and a detail line. getView inflates the pair_list
 * layout only when no view is recycled, keeps its two text views in a PairViewHolder stored as the
 * tag, and otherwise rebinds the cached views.
 */
package com.prinovex.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.CustomerItem;

import java.util.List;

public class PairListAdapter extends BaseAdapter {
    Context context;
    List items;

    public PairListAdapter(Context context, List customerItems) {
        this.context = context;
        this.items = customerItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public CustomerItem getItemAt(int position) {
        // The list holds raw objects; an entry that is not a CustomerItem throws
        // ClassCastException here, and getItem goes through this cast too.
        return (CustomerItem) items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	PairViewHolder holder;
        if (convertView == null) {
        	holder = new PairViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.pair_list, null);
            holder.title = (TextView) convertView.findViewById(R.id.pair_title);
            holder.detail = (TextView) convertView.findViewById(R.id.detail);
            convertView.setTag(holder);
        } else {
        	holder = (PairViewHolder) convertView.getTag();
        }
        holder.title.setText(getItemAt(position).getTitle());
        holder.detail.setText(getItemAt(position).getDetail());
        return convertView;
    }
}
