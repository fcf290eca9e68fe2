/*
 * Adapts TextWatcher for one row of LimitAdapter: only afterTextChanged does anything, and it
 * forwards the edited text and the holder given at construction to afterRowTextChanged.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Holds its row's holder from construction, so subclasses get that row's views on every change.
 */
abstract class RowTextWatcher implements TextWatcher {
    private RowViewHolder rowHolder;
    /**
     * Package-visible so that subclasses can reach the adapter that owns the row.
     */
    final LimitAdapter owner;

    public RowTextWatcher(LimitAdapter adapter, RowViewHolder rowholder)
    {
        owner = adapter;
        rowHolder = rowholder;
    }

    public abstract void afterRowTextChanged(Editable editable, RowViewHolder rowviewholder);

    /**
     * Left empty; subclasses react only after the text has changed.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        afterRowTextChanged(editable, rowHolder);
    }
}
