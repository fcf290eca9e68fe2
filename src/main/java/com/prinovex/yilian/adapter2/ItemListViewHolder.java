/*
 * Caches the three text views of one order list row, plus the adapter that created it.
 */
package com.prinovex.yilian.adapter2;

import android.widget.TextView;

class ItemListViewHolder {
    final ItemListAdapter adapter;

    ItemListViewHolder(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView codeView;
    TextView statusView;
}
