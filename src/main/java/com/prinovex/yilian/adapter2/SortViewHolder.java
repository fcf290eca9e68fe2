/*
 * Caches a sorted row's letter, name and avatar views for reuse.
 */
package com.prinovex.yilian.adapter2;

import android.widget.TextView;

import com.prinovex.yilian.customView.CircleImageView;

final class SortViewHolder {
    //文字
    TextView letterView;
    //姓名
    TextView nameView;
    //头像
    CircleImageView avatarView;
}
