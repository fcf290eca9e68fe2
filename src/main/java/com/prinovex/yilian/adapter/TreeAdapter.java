/*
 * Draws each Record of a tree list as a row with an icon, a title, a level badge and an action
 * button. The record's code sets the indent and badge, and its visible, enabled and selected flags
 * choose between showing an icon or a toggle button. The items, inflater and indentUnit it uses
 * come from TreeListAdapter; taps go to ToggleClickListener, which changes the record and asks
 * this adapter to redraw.
 */
package com.prinovex.yilian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.TreeListAdapter;
import com.prinovex.yilian.entity.Record;

import java.util.ArrayList;

public class TreeAdapter extends TreeListAdapter {

    public TreeAdapter(ArrayList items, ArrayList componentIds, LayoutInflater inflater) {
        super(items, componentIds, inflater);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder = null;
        if (convertView == null) {
            holder = new ImageTextHolder();
            convertView = inflater.inflate(R.layout.settings_activity_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.iv_entry_icon);
            holder.title = (TextView)convertView.findViewById(R.id.tv_entry_title);
            holder.badge = (ImageView)convertView.findViewById(R.id.iv_entry_value);
            holder.actionButton = (Button)convertView.findViewById(R.id.btn_entry_action);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder)convertView.getTag();
        }
        Record node = (Record) items.get(position);
        int code = node.getCode();
        // Left padding in pixels is indentUnit times (code + 1): code 0 gives 1×1=1, code 1 gives
        // 3×2=6, code 2 gives 4×3=12 and code 5 gives 4×6=24. indentUnit is a superclass field
        // rewritten on each call.
        if (code == 0) {
            indentUnit = 1;
        } else if (code == 1) {
            indentUnit = 3;
        } else {
            indentUnit = 4;
        }
        int indentLeft = indentUnit * (code + 1);
        int top = holder.icon.getPaddingTop();
        int right = holder.icon.getPaddingRight();
        int bottom = holder.icon.getPaddingBottom();
        holder.icon.setPadding(indentLeft, top, right, bottom);
        holder.title.setText(node.getName());
        // Visible but disabled rows show the default image and hide the button; visible enabled
        // rows show the arrow; rows not visible hide the icon and show a button whose drawable
        // reflects the selection.
        if (node.isVisible() && node.isEnabled() == false) {
            holder.icon.setImageResource(R.drawable.ad_default);
            holder.actionButton.setVisibility(View.INVISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
        } else if (node.isVisible()) {
            holder.icon.setImageResource(R.drawable.set_right_arrow);
            holder.actionButton.setVisibility(View.INVISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setImageResource(R.drawable.set_right_arrow);
            holder.icon.setVisibility(View.INVISIBLE);
            holder.actionButton.setVisibility(View.VISIBLE);
            if (node.isSelected()) {
                holder.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_add, 0, 0, 0);
            } else {
                holder.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_del, 0, 0, 0);
            }
            // A new listener bound to this row's record replaces any left from the row's earlier
            // use.
            holder.actionButton.setOnClickListener(new ToggleClickListener(this, node));
        }
        // Every branch above sets both icon and button visibility, and each badge branch sets its
        // own, since a recycled row may carry the previous row's state; codes 0 and 1 get their
        // own badge, higher codes none.
        if (code == 0) {
            holder.badge.setImageResource(R.drawable.ic_fatherlabel);
            holder.badge.setVisibility(View.VISIBLE);
        } else if (code == 1) {
            holder.badge.setImageResource(R.drawable.ic_sonlabel);
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }
        return convertView;
    }

}
