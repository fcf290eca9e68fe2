/*
 * Flips the checked flag of the row whose index is stored in the name view's tag, then calls
 * notifyDataSetChanged so getView redraws that row's checkbox drawable.
 */
package com.prinovex.yilian.adapter2;

import android.view.View;

import com.prinovex.yilian.mode.Mode_item_f_b_c;

class CheckClickListener extends BaseRowClickListener{
    CheckClickListener(EditableItemAdapter adapter, ItemViewHolder holder) {
        super(adapter,holder);
    }

    @Override
    public void onRowClick(View view, ItemViewHolder holder) {
        // The tag holds the position last set by getView, so a recycled view toggles the row it
        // currently shows.
        int position = (int) holder.nameView.getTag();
        Mode_item_f_b_c item = (Mode_item_f_b_c) adapter.items.get(position);
        if(item.isChecked()){
            item.setChecked(false);
            adapter.items.set(position, item);
        }else{
            item.setChecked(true);
            adapter.items.set(position, item);
        }

        adapter.notifyDataSetChanged();
    }
}
