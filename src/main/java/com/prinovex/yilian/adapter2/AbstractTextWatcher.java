/*
 * Reduces TextWatcher to a single callback. Only afterTextChanged acts: it passes the finished
 * Editable, together with the EditableViewHolder fixed at construction, to the subclass's
 * updateItemText. The other two callbacks are left empty, so subclasses see the whole text once
 * after each edit.
 */
package com.prinovex.yilian.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the input of one EditableListAdapter row and hands each change, with the row's
 * holder, to updateItemText.
 */
abstract class AbstractTextWatcher implements TextWatcher {
    final EditableViewHolder holder;

    AbstractTextWatcher(EditableListAdapter adapter, EditableViewHolder holder) {
        this.holder = holder;
    }

    public abstract void updateItemText(Editable text, EditableViewHolder viewHolder);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateItemText(s, holder);
    }
}
