package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.app.AlertDialog;
import android.view.View;

/**
 * Opens a choice dialog for one row, listing the owner's periodNames.
 */
class ItemPickerClickListener implements View.OnClickListener {
    final int index;
    final LimitAdapter owner;

    ItemPickerClickListener(LimitAdapter adapter, int index)
    {
        owner = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        // The chosen position is an index into periodNames, not the option text.
        builder.setItems(owner.owner.periodNames, new ItemPickerItemListener(this));
        builder.create().show();
    }
}
