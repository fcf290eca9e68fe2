/*
 * Lists CustomerType entries by name in single-label rows, inflating text_label only for a new
 * view and reusing the TextViewHolder tag of a recycled one.
 */
package com.prinovex.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.CustomerType;

import java.util.List;

public class TextListAdapter extends BaseAdapter {
    Context context;
    List items;

    public TextListAdapter(Context context, List fileList) {
        this.context = context;
        this.items = fileList;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return items.size();
    }

    public CustomerType getItemAt(int position) {
        // An entry that is not a CustomerType throws ClassCastException; getItem relies on this
        // cast as well.
        return (CustomerType) items.get(position);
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
    	TextViewHolder holder;
        if (convertView == null) {
        	holder = new TextViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.text_label, null);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {

        	holder = (TextViewHolder) convertView.getTag();
        }
        // The name is read again on every bind, so a changed name shows after
        // notifyDataSetChanged.
        holder.label.setText(getItemAt(position).getName());
        return convertView;
    }

}
