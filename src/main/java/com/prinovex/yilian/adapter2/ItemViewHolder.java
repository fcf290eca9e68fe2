/*
 * Caches the widgets of one editable row so getView and the row listeners reach them without
 * repeated lookups.
 */
package com.prinovex.yilian.adapter2;

import android.widget.EditText;
import android.widget.TextView;

class ItemViewHolder {
    final EditableItemAdapter adapter;

    ItemViewHolder(EditableItemAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView codeView;
    TextView valueView;
    EditText amountEdit;
    EditText priceEdit;
}
