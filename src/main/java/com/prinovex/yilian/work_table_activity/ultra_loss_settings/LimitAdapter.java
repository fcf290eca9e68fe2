/*
 * List adapter that shows one editable row per settings entry and writes edits back into that same
 * list. getView inflates or recycles a row, retags its fields with the current position, fills
 * them from the entry, and attaches listeners that read the position back from the tags. Each
 * entry's selected flag decides whether the row shows its delete icon or its editable container.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.ItemDetail;

import java.util.ArrayList;

class LimitAdapter extends BaseAdapter{
    ArrayList limits;
    Context context;
    /**
     * Holder of the row built by the most recent getView call; each row view also keeps its own
     * holder in its tag.
     */
    RowViewHolder holder;
    /**
     * Row whose field should keep focus across redraws, with -1 meaning none; focusSecond picks
     * which of its two fields gets focus.
     */
    int focusedPosition =-1;
    boolean focusSecond = false;
    final Ultra_Loss_Settings_Activity owner;
    LimitAdapter(Ultra_Loss_Settings_Activity activity,Context c, ArrayList l){
        owner = activity;
        context=c;
        limits=l;
    }
    public ItemDetail getLimit(int position){return (ItemDetail)limits.get(position);}

    @Override
    public int getCount() {
        return limits.size();
    }

    @Override
    public Object getItem(int position) {
        return getLimit(position) ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new RowViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.xs_uitra_loss_setting_item_acivity, null);
            holder.titleView = ((TextView) convertView.findViewById(R.id.loss_setting_item_name));
            holder.firstEdit = ((EditText) convertView.findViewById(R.id.et_ultra_price));
            holder.secondEdit = ((EditText) convertView.findViewById(R.id.et_ultra_quantity));
            holder.valueView = ((TextView) convertView.findViewById(R.id.s_ultra_period));
            holder.iconView = ((ImageView)convertView.findViewById(R.id.tv_loss_setting_confirm));
            holder.container= ((RelativeLayout)convertView.findViewById(R.id.loss_setting_child));
            // These listeners are attached once per new row view and find their row through tags,
            // so they stay correct when the view is reused.
            holder.iconView.setOnClickListener(new DeleteRowListener(this, holder));
            holder.firstEdit.setTag(position);
            holder.firstEdit.addTextChangedListener(new FirstFieldWatcher(this,holder));
            holder.secondEdit.setTag(position);
            holder.secondEdit.addTextChangedListener(new SecondFieldWatcher(this, holder));
            convertView.setTag(holder);
        } else {
            holder = ((RowViewHolder) convertView.getTag());
            // Tags are updated before the setText calls below, so the text watchers fired by
            // setText write into the entry at this position and not the one the view showed
            // before.
            holder.secondEdit.setTag(position);
            holder.firstEdit.setTag(position);
            holder.iconView.setTag(position);
        }
        holder.titleView.setText(getLimit(position).getIcon());
        holder.firstEdit.setText(getLimit(position).getTag());
        holder.secondEdit.setText(getLimit(position).getName());
        holder.firstEdit.setOnTouchListener(new ToggleOffTouchListener(this, position));
        holder.secondEdit.setOnTouchListener(new ToggleOnTouchListener(this, position));
        // Both fields drop focus first, so only the remembered field regains it if it is in this
        // row, with the cursor moved to the end of its text.
        holder.secondEdit.clearFocus();
        holder.firstEdit.clearFocus();
        //give focus back to the field that was being edited in this row
        if (focusSecond){
            if (focusedPosition != -1 && focusedPosition==position){
                holder.secondEdit.requestFocus();
                holder.secondEdit.setSelection(holder.secondEdit.getText().length());
            }
        } else {
            if (focusedPosition != -1 && focusedPosition==position){
                holder.firstEdit.requestFocus();
                holder.firstEdit.setSelection(holder.firstEdit.getText().length());
            }
        }
        int comp = getLimit(position).getCount();
        // The stored period is one-based into periodNames, and values outside 1 to
        // periodNames.length fall back to 1. So a count of 2 shows the second name, and 0 or 7
        // shows the first.
        if (comp < 1 || comp > owner.periodNames.length) {
            comp=1;
        }
        holder.valueView.setText(owner.periodNames[-1+ comp]);
        holder.valueView.setOnClickListener(new ItemPickerClickListener(this,position));
        // Selected entries show the delete icon and hide the container while keeping its space.
        // Unselected entries show the container and remove the icon from the layout.
        if (((ItemDetail) limits.get(position)).isSelected()) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.INVISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
            holder.container.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
