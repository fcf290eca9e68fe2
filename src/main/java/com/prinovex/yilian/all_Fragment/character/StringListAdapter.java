/*
 * List adapter that shows each element of a given list as text in the tv_dec view of the
 * item_two_line_button row layout, reusing recycled row views when the list supplies them.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;

import java.util.ArrayList;

class StringListAdapter extends BaseAdapter {
    Context context;
    ArrayList items;
    final Base_System_List_Activity activity;

    public StringListAdapter(Base_System_List_Activity a, Context context, ArrayList items) {
        super();
        this.activity = a;
        this.context = context;
        this.items = items;
    }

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
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_two_line_button, null);
        }
        TextView dec = (TextView) convertView.findViewById(R.id.tv_dec);
        // Each element must be a CharSequence or this cast throws; a recycled row only has its
        // text overwritten.
        dec.setText((CharSequence) items.get(position));

        return convertView;
    }
}
