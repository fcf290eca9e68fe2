/*
 * Caches the avatar and five text views of one quota row, plus the QuotaListAdapter that created
 * it.
 */
package com.prinovex.yilian.adapter2;

import android.widget.TextView;

import com.prinovex.yilian.customView.CircleImageView;

class QuotaViewHolder {
    //头像
    CircleImageView avatarView;
    //标题
    TextView titleView;
    //加号
    TextView countView;
    //详情
    TextView detailView;
    //限额
    TextView limitView;
    //已领用
    TextView claimedView;

    final QuotaListAdapter adapter;

    QuotaViewHolder(QuotaListAdapter adapter) {
        this.adapter = adapter;
    }

}
