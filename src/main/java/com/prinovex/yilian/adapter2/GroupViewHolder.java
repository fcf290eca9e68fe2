/*
 * Caches a group header's title and arrow, or a child block's list; each layout fills only its
 * own.
 */
package com.prinovex.yilian.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.customView.NoScrollListView;

class GroupViewHolder {
    //普通子列表
    NoScrollListView childList;
    //标题
    TextView titleView;
    //展开箭头
    ImageView arrowView;
}
