/*
 * Caches the name and value text views of one subtotal row, along with the adapter that created
 * it.
 */
package com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment;

import android.widget.TextView;

class SubtotalViewHolder {
    final SubtotalAdapter adapter;

    SubtotalViewHolder(SubtotalAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView valueView;
}
