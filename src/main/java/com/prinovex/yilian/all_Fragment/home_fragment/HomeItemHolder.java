/*
 * Caches a row's icon, label and badge views so the adapter finds each view only once.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.widget.ImageView;
import android.widget.TextView;

class HomeItemHolder {
    final HomeItemAdapter adapter ;

    ImageView icon;
    TextView label;
    ImageView badge;
    HomeItemHolder(HomeItemAdapter adapter) {
        this.adapter = adapter;
    }
}
