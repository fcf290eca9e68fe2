/*
 * Adapts View.OnClickListener so subclasses get the ItemViewHolder captured at construction along
 * with the clicked view; onClick forwards both to onRowClick.
 */
package com.prinovex.yilian.adapter2;

import android.view.View;

abstract class BaseRowClickListener implements View.OnClickListener {
    final EditableItemAdapter adapter;

    private ItemViewHolder holder;

    public BaseRowClickListener(EditableItemAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    public abstract void onRowClick(View v, ItemViewHolder holder);

    @Override
    public void onClick(View v) {
        onRowClick(v, holder);
    }
}
