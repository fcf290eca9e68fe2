package com.prinovex.yilian.adapter;

import android.widget.TextView;

/**
 * Caches the label view of one TextListAdapter2 row for reuse.
 */
class TextRowHolder {

    final TextListAdapter2 adapter;

    TextView label;

    TextRowHolder(TextListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
