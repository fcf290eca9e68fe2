/*
 * Binds FactorySubtotal entries to rows that show the factory name and money subtotal, reusing
 * rows through a SubtotalViewHolder kept in the view tag. Fragment_Item_Category_Subtotal builds
 * it, passing itself as owner, its activity as context, and its parsed list.
 */
package com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.FactorySubtotal;

import java.util.ArrayList;

public class SubtotalAdapter extends BaseAdapter{
    final Fragment_Item_Category_Subtotal owner;
    Context context;
    ArrayList items;

    /**
     * The constructor is package-private, so only classes in this package can create the adapter.
     * items is held by reference, so later changes to the fragment's list appear on the next
     * redraw.
     */
    SubtotalAdapter(Fragment_Item_Category_Subtotal owner, Context context, ArrayList items) {
        super();
        this.owner = owner;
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SubtotalViewHolder holder;

        if (view == null) {
            holder = new SubtotalViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.category_subtotal_item, null);

            holder.nameView = (TextView) view.findViewById(R.id.id_tv_subtotal_factory);
            holder.valueView = (TextView) view.findViewById(R.id.id_tv_subtotal_value);

            view.setTag(holder);
        } else {
            holder = (SubtotalViewHolder) view.getTag();
        }

        // Name and value are both set on every bind, so a recycled view never keeps the previous
        // row's text.
        FactorySubtotal item = (FactorySubtotal) items.get(position);

        holder.nameView.setText(item.getFactoryName());
        holder.valueView.setText(item.getMoneySubtotal());

        return view;
    }
}
