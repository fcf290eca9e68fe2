/*
 * Shows a read-only list of Mode_item_f_b_c rows with name, code and status, marking each title
 * with a checked or unchecked drawable according to isChecked. Rows are reused through an
 * ItemListViewHolder stored in the view tag, so findViewById runs once per inflated view.
 */
package com.prinovex.yilian.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.Mode_item_f_b_c;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;

public class ItemListAdapter extends BaseAdapter {
    Context context;
    ArrayList items;

    Button footerButton;

    public ItemListAdapter(Context context, ArrayList items, Button footerButton) {
        this.context = context;
        this.items = items;
        this.footerButton = footerButton;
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
        Mode_item_f_b_c item = (Mode_item_f_b_c) items.get(position);
        ItemListViewHolder holder;

        // A null view means no recycled row is available; inflating with a null parent means the
        // list does not apply the layout root's layout params.
        if (view == null) {
            holder = new ItemListViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.order_item_list, null);

            holder.titleView = (TextView) view.findViewById(R.id.id_order_item_list_title);
            holder.codeView = (TextView) view.findViewById(R.id.id_order_item_list_code);
            holder.statusView = (TextView) view.findViewById(R.id.id_order_item_list_status);

            // Storing the holder in the tag lets the else branch skip the lookups on recycled
            // rows.
            view.setTag(holder);
        } else {
            holder = (ItemListViewHolder) view.getTag();
        }

        holder.titleView.setText(item.getName());
        holder.codeView.setText(item.getCode());
        holder.statusView.setText(item.getStatus());

        // Both branches set the drawable explicitly because a recycled view still carries the icon
        // of the row it showed before.
        if (item.isChecked()) {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checked, 0, 0, 0);
            LogUtil.logDebug("check", "check");
        } else {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_style, 0, 0, 0);
            LogUtil.logDebug("uncheck", "uncheck");
        }

        return view;
    }
}
