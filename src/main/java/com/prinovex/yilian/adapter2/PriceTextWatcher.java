/*
 * Copies text typed into a row's price field into the matching Mode_item_f_b_c in the adapter's
 * list, then posts message code 2 to totalHandler so the total is recomputed.
 */
package com.prinovex.yilian.adapter2;

import android.os.Message;
import android.text.Editable;

import com.prinovex.yilian.mode.Mode_item_f_b_c;

class PriceTextWatcher extends EditableTextWatcher {
    final EditableItemAdapter adapter;

    PriceTextWatcher(EditableItemAdapter adapter, ItemViewHolder holder) {
        super(adapter, holder);
        this.adapter = adapter;
    }

    @Override
    public void onTextChanged(Editable s, ItemViewHolder holder) {
        // The position comes from the field's tag, which getView rewrites on every bind, so a
        // recycled view updates the row it now shows.
        int position = (int) holder.priceEdit.getTag();
        Mode_item_f_b_c item = (Mode_item_f_b_c) adapter.items.get(position);
        item.setPrice(s.toString());
        adapter.items.set(position, item);
        Message msg=new Message();
        msg.what=2;
        adapter.totalHandler.sendMessage(msg);
    }
}
