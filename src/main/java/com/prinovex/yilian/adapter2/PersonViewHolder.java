/*
 * Caches the status icon, avatar, name and clickable layout of one person row, along with the
 * PersonListAdapter that made it.
 */
package com.prinovex.yilian.adapter2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinovex.yilian.customView.CircleImageView;

class PersonViewHolder {
    //选中状态图标
    ImageView statusView;
    //头像
    CircleImageView avatarView;
    //名称
    TextView nameView;
    //条目布局
    RelativeLayout itemLayout;

    final PersonListAdapter adapter;

    PersonViewHolder(PersonListAdapter adapter) {
        this.adapter = adapter;
    }
}
