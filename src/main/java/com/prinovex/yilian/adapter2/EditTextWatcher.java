/*
 * Writes a row's input text into the item at that row's position.
 */
package com.prinovex.yilian.adapter2;

import android.text.Editable;

import com.prinovex.yilian.mode.Mode_item_f_b_c;

class EditTextWatcher extends AbstractTextWatcher {
    final EditableListAdapter adapter;

    EditTextWatcher(EditableListAdapter adapter, EditableViewHolder holder) {
        super(adapter, holder);
		this.adapter = adapter;
    }

    @Override
    public void updateItemText(Editable text, EditableViewHolder viewHolder) {

		// The tag is reset to the current position on every bind, so a recycled field writes to
		// the item it now shows.
		int index = (Integer) viewHolder.inputView.getTag();
        String string = text.toString();
        Mode_item_f_b_c vo = (Mode_item_f_b_c) adapter.items.get(index);
        vo.setInputText(string);
        adapter.items.set(index, vo);
    }
}
