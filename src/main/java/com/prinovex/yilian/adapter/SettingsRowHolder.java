/*
 * Bundles the views of one UserListAdapter row, three text views, a container, two buttons, an
 * avatar and a toggle, so a recycled row can be rebound without looking them up again.
 */
package com.prinovex.yilian.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.prinovex.yilian.customView.CircleImageView;

class SettingsRowHolder {

    final UserListAdapter owner;

    TextView nameView;

    TextView valueView;

    TextView titleView;

    RelativeLayout container;

    Button firstButton;

    Button secondButton;

    CircleImageView avatarView;

    ToggleButton toggle;

    SettingsRowHolder(UserListAdapter owner) {
        this.owner = owner;
    }

}
