/*
 * Caches the name and avatar views of one child row so reuse skips the view lookups.
 */
package com.prinovex.yilian.adapter2;

import android.widget.TextView;

import com.prinovex.yilian.customView.CircleImageView;

class ChildViewHolder {
    //名称
    TextView nameView;
    //头像
    CircleImageView avatarView;

    final ChildListAdapter adapter;

    ChildViewHolder(ChildListAdapter adapter) {
        this.adapter = adapter;
    }
}
