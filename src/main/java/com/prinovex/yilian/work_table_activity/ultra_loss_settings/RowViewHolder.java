/*
 * Holds references to one list row's widgets plus the adapter that owns the row. Row click
 * listeners receive this holder, so they reach both the widgets and the adapter's state.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RowViewHolder {
    EditText firstEdit;
    EditText secondEdit;
    ImageView iconView;
    RelativeLayout container;
    final LimitAdapter owner;
    TextView titleView;
    TextView valueView;

    RowViewHolder(LimitAdapter adapter)
    {
        owner = adapter;
    }
}
