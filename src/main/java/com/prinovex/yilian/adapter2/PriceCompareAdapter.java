/*
 * Lists PriceItem entries with a name, a labelled latest and previous price, and a colored trend
 * marker. getView reuses rows through PriceCompareViewHolder, prefixes the two prices with fixed
 * labels, and compares them numerically to choose the sign, arrow and color.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.PriceItem;

import java.util.ArrayList;

public class PriceCompareAdapter extends BaseAdapter{
    Context context;
    ArrayList items;

    public PriceCompareAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PriceCompareViewHolder holder;

        if (view == null) {
            holder = new PriceCompareViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.price_compare_item, null);

            holder.trendView = (TextView) view.findViewById(R.id.id_tv_compare_trend);
            holder.nameView = (TextView) view.findViewById(R.id.id_tv_compare_name);
            holder.latestView = (TextView) view.findViewById(R.id.id_tv_compare_latest);
            holder.previousView = (TextView) view.findViewById(R.id.id_tv_compare_previous);

            view.setTag(holder);
        } else {
            holder = (PriceCompareViewHolder) view.getTag();
        }

        final PriceItem item = (PriceItem) items.get(position);
        holder.nameView.setText(item.getName());

        String latest = "最新价格" + item.getLatestPrice();
        String previous = "上次价格" + item.getLastPrice();
        holder.latestView.setText(latest);
        holder.previousView.setText(previous);

        String trend;
        // Both prices are strings parsed on every bind, so a null or non-numeric price throws out
        // of getView. Equal prices take the else branch, e.g. 5.0 against 5.0 shows the change
        // with a down arrow in the drop color.
        if( Double.parseDouble(item.getLatestPrice() )> Double.parseDouble(item.getLastPrice())){
            // A rise gets an explicit plus sign, e.g. a change of 0.3 shows "+0.3↑" in the accent
            // color.
            trend = "+"+item.getChange()+"↑";
            holder.trendView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            // No sign is added here, so any minus sign comes from getChange itself.
            trend = ""+item.getChange()+"↓";
            holder.trendView.setTextColor(ContextCompat.getColor(context, R.color.green_drop));
        }

        holder.trendView.setText(trend);

        return view;

    }
}
