/*
 * Turns a plain view click into a row-aware callback: each instance is bound to one adapter and
 * one row holder, and onClick passes the view plus that holder to onRowClick.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.view.View;

abstract class AbstractRowClickListener implements View.OnClickListener {
    private RowViewHolder rowHolder;
    final LimitAdapter owner;

    public AbstractRowClickListener(LimitAdapter adapter, RowViewHolder rowholder)
    {
        owner = adapter;
        rowHolder = rowholder;
    }

    public abstract void onRowClick(View view, RowViewHolder rowviewholder);

    @Override
    public void onClick(View view)
    {
        // The holder is the one given at construction, so a listener stays tied to one row for its
        // whole life.
        onRowClick(view, rowHolder);
    }
}
