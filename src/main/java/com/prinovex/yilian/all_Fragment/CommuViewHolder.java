/*
 * Caches the icon and three text views of one communication row so a recycled row can be refilled
 * without new lookups.
 */
package com.prinovex.yilian.all_Fragment;

import android.widget.ImageView;
import android.widget.TextView;

public class CommuViewHolder {
    final CommuAdapter adapter;
    public CommuViewHolder(CommuAdapter adapter){
        this.adapter= adapter;
    }
    ImageView icon;
    TextView title, content, time;
}
