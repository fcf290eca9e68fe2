/*
 * Lists PriceTrendItem entries: the subtitle shows the name, the value and extra views show the
 * labelled latest and last prices, and the title shows the change with an arrow. Unlike
 * PriceCompareAdapter, the direction comes from the item's trend string rather than from comparing
 * the two prices.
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
import com.prinovex.yilian.mode.PriceTrendItem;

import java.util.ArrayList;

public class PriceTrendAdapter extends BaseAdapter{
    Context context;
    ArrayList items;

    public PriceTrendAdapter(Context context, ArrayList items) {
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
        ItemHolder holder;

        // Each recycled view keeps its ItemHolder in the tag, so inflation and lookups happen only
        // for new views.
        if (view == null) {
            holder = new ItemHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.price_trend_item, null);

            holder.titleView = (TextView) view.findViewById(R.id.id_tv_trend_title);
            holder.subtitleView = (TextView) view.findViewById(R.id.id_tv_trend_subtitle);
            holder.valueView = (TextView) view.findViewById(R.id.id_tv_trend_value);
            holder.extraView = (TextView) view.findViewById(R.id.id_tv_trend_extra);

            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }

        PriceTrendItem item = (PriceTrendItem) items.get(position);
        holder.subtitleView.setText(item.getName());

        String value = "最新价格" + item.getLatestPrice();
        String extra = "上次价格" + item.getLastPrice();
        holder.valueView.setText(value);
        holder.extraView.setText(extra);

        String trend;
        // Only the exact string "rise" counts as upward; any other value, including a different
        // case, takes the falling branch, and a null trend throws from equals.
        if(item.getTrend().equals("rise")){
            trend = "+"+item.getChange()+"↑";
            // A rise uses the platform's dark red, e.g. a change of 1.2 shows "+1.2↑".
            holder.titleView.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark));
        } else {
            trend = ""+item.getChange()+"↓";
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.green_drop));
        }

        // The trend text goes to the title view, while the name sits in the subtitle.
        holder.titleView.setText(trend);
        return view;
    }
}
