/*
 * Reduces TextWatcher to one call. After each edit, the finished Editable and the ItemViewHolder
 * given at construction go to the abstract onTextChanged(Editable, ItemViewHolder). That method
 * overloads, rather than overrides, the four-argument TextWatcher method of the same name, which
 * stays empty here.
 */
package com.prinovex.yilian.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches one edit box of an EditableItemAdapter row and hands each change, with the row's
 * holder, to onTextChanged(Editable, ItemViewHolder).
 */
abstract class EditableTextWatcher implements TextWatcher {
    final ItemViewHolder holder;

    EditableTextWatcher(EditableItemAdapter adapter, ItemViewHolder holder) {
        this.holder = holder;
    }

    public abstract void onTextChanged(Editable s, ItemViewHolder holder);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChanged(s, holder);
    }
}
