/*
 * Binds a raw list of NamedId entries to single-text rows of a ListView. getView inflates the
 * txt_entry layout only when no row can be recycled and keeps that row's TextView in a
 * TextRowHolder stored as the view tag. It then fills the label from getEntry, which every
 * position lookup goes through.
 */
package com.prinovex.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.NamedId;

import java.util.List;

/**
 * Lists NamedId entries as text rows, showing only each entry's name.
 */
public class NamedIdListAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy, so later changes to it show up in the rows the
     * next time they are bound.
     */
    List items;

    Context context;

    public NamedIdListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Casts the raw list element, so an element that is not a NamedId throws ClassCastException
     * here.
     */
    public NamedId getEntry(int position) {
        return (NamedId) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextRowHolder holder = null;
        // A null convertView means there is no row to recycle: inflate one and keep its holder in
        // the tag.
        if (convertView == null) {
            holder = new TextRowHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null parent means the layout params of the XML root are not
            // applied, and the row takes the list's defaults.
            convertView = inflater.inflate(R.layout.txt_entry, null);
            holder.label = (TextView)convertView.findViewById(R.id.tv_entry);
            convertView.setTag(holder);
        } else {
            // A recycled row is one that this adapter made, so its tag is the holder stored in the
            // branch above.
            holder = (TextRowHolder)convertView.getTag();
        }
        NamedId entry = getEntry(position);
        holder.label.setText(entry.getName());
        return convertView;
    }


}
