/*
 * Holds the four text views of one price comparison row so recycled views skip findViewById.
 */
package com.prinovex.yilian.adapter2;

import android.widget.TextView;

public class PriceCompareViewHolder {

    TextView trendView;
    TextView nameView;
    TextView latestView;
    TextView previousView;

    final PriceCompareAdapter adapter;
    public PriceCompareViewHolder(PriceCompareAdapter adapter) {
        this.adapter = adapter;
    }
}
