/*
 * Binds the activity's inventory list to rows of the inquire_inventory_item layout. It holds the
 * same ArrayList the activity fills, so a notifyDataSetChanged call is enough to show cleared or
 * appended rows. getView reuses recycled row views. It finds the six text views once per row and
 * keeps them in a ViewHolder stored as the view's tag.
 */
package com.prinovex.yilian.work_table_activity.inquire_inventory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinovex.yilian.R;

import java.util.ArrayList;

class InventoryAdapter extends BaseAdapter {

    final Inquire_Inventory_Activity activity;

    Context context;
    /**
     * Same list instance as the activity's items; only read here.
     */
    private ArrayList items;


    public InventoryAdapter(Inquire_Inventory_Activity activity, Context context, ArrayList items) {
        this.activity = activity;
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
        // Position doubles as the id, since items carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views looked up once; a recycled row takes its cached
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.inquire_inventory_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.inventory_item_name_text);
            holder.levelText = (TextView) convertView.findViewById(R.id.inventory_item_level_text);
            holder.describeText = (TextView) convertView.findViewById(R.id.inventory_item_describle_text);
            holder.unitText = (TextView) convertView.findViewById(R.id.inventory_item_unit_text);
            holder.quantityText = (TextView) convertView.findViewById(R.id.inventory_item_quantity_text);
            holder.warehouseTypeText = (TextView) convertView.findViewById(R.id.inventory_item_wareHouseType_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each element is cast to InventoryItem, the only type the activity adds.
        InventoryItem i = (InventoryItem) items.get(position);
        holder.nameText.setText(i.getName());
        holder.levelText.setText(i.getLevel());
        holder.describeText.setText(i.getDescribe());
        holder.unitText.setText(i.getUnit());
        holder.quantityText.setText(i.getQuantity());
        holder.warehouseTypeText.setText(i.getWarehouseType());
        return convertView;
    }
}
