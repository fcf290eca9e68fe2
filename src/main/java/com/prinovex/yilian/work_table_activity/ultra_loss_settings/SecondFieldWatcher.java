/*
 * Text watcher for a row's second field that stores each edit as the name of the matching cart
 * entry.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.text.Editable;

import com.prinovex.yilian.mode.ItemDetail;

class SecondFieldWatcher extends RowTextWatcher{
    final  LimitAdapter adapter;

    SecondFieldWatcher(LimitAdapter arg, RowViewHolder holder_new){

        super(arg, holder_new);

        adapter = arg;

    }

    @Override
    public void afterRowTextChanged(Editable editable,RowViewHolder holder) {
        // The position is read from the tag on each change, which keeps writes aligned with the
        // row the recycled view now shows.
        int position = (int) (holder.secondEdit.getTag());
        ItemDetail limit = (ItemDetail) adapter.limits.get(position);
        limit.setName(editable.toString());
        adapter.limits.set(position, limit);
    }
}
