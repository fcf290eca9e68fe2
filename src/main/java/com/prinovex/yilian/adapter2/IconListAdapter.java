/*
 * Shows Mode_item_f_b_c items as rows of title, subtitle and value plus one icon. The icon is
 * chosen by the showIcon flag given to the constructor: every row gets the add image when it is
 * true and the close image when it is false. Row views are cached in a TextViewHolder kept as the
 * view tag.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.Mode_item_f_b_c;

import java.util.ArrayList;

public class IconListAdapter extends BaseAdapter {
    Context context;
    ArrayList items;
    /**
     * Overwritten on each getView call, so it refers only to the last bound row.
     */
    TextViewHolder holder;
    boolean showIcon;

    public IconListAdapter(Context context, ArrayList items, boolean showIcon) {
        this.context = context;
        this.items = items;
        this.showIcon = showIcon;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new TextViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_and_value_view, null);

            holder.titleText = (TextView) convertView.findViewById(R.id.item_name);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.item_unit);
            holder.valueText = (TextView) convertView.findViewById(R.id.item_amount);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.head_status_image);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();

        }
        // Each entry is cast to Mode_item_f_b_c, so the list must hold only that type.
        Mode_item_f_b_c mContent = (Mode_item_f_b_c) items.get(position);
        holder.titleText.setText(mContent.getTitle());
        holder.subtitleText.setText(mContent.getSubtitle());
        holder.valueText.setText(mContent.getValue());

        // Both branches set the image, so a reused row is always reset; the adapter itself never
        // changes showIcon.
        if(showIcon){

            holder.iconImage.setImageResource(R.drawable.icon_add);
        }else{
            holder.iconImage.setImageResource(R.drawable.close_btn);
        }

        return convertView;
    }


}
