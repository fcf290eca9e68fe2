package com.prinovex.yilian.adapter2;

import android.view.View;

import com.prinovex.yilian.mode.Mode_item_f_b_c;

/**
 * Toggles the checked flag of the row whose name was clicked.
 */
class CheckClickListener extends BaseRowClickListener{
    final EditableItemAdapter adapter5;

    CheckClickListener(EditableItemAdapter adapter5, ItemViewHolder holder) {
        super(adapter5,holder);
        this.adapter5 = adapter5;
    }

    @Override
    public void onRowClick(View view, ItemViewHolder holder) {
        // The tag, not a captured index, gives the current position, because rows are recycled.
        int position = (int) holder.nameView.getTag();
        Mode_item_f_b_c item = (Mode_item_f_b_c) adapter5.items.get(position);
        if(item.isChecked()){
            item.setChecked(false);
            adapter5.items.set(position, item);
        }else{
            item.setChecked(true);
            adapter5.items.set(position, item);
        }

        // Redraws every row so the check icon matches the new flag.
        adapter5.notifyDataSetChanged();
    }
}
