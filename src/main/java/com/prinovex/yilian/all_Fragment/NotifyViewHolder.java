/*
 * Caches a notification row's three text views and its collect icon so recycled rows skip view
 * lookups.
 */
package com.prinovex.yilian.all_Fragment;

import android.widget.ImageView;
import android.widget.TextView;

public class NotifyViewHolder {
    final NotifyAdapter adapter;

    public NotifyViewHolder(NotifyAdapter adapter){
        this.adapter= adapter;
    }

    TextView title, sender, sendTime;
    ImageView collectIcon;
}
