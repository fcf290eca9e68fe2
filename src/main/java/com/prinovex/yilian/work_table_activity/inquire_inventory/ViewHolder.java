/*
 * Caches a list row's six text views so recycled rows are bound without repeating findViewById.
 */
package com.prinovex.yilian.work_table_activity.inquire_inventory;

import android.widget.TextView;

class ViewHolder {

    final InventoryAdapter adapter;

    ViewHolder(InventoryAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameText;
    TextView levelText;
    TextView describeText;
    TextView unitText;
    TextView quantityText;
    TextView warehouseTypeText;
}
