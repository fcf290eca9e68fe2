package com.prinovex.yilian.adapter;

import android.widget.TextView;

/**
 * Caches the label view of one NamedIdListAdapter row for reuse.
 */
class TextRowHolder {

    final NamedIdListAdapter adapter;

    TextView label;

    TextRowHolder(NamedIdListAdapter adapter) {
        this.adapter = adapter;
    }
}
