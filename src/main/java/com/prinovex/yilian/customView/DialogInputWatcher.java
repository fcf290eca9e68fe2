/*
 * Copies the full input text into DialogBuilder.message after every edit, so the field always
 * matches what is currently typed when the dialog reads it.
 */
package com.prinovex.yilian.customView;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the text typed into the dialog's input as the builder's message (read by getMessage).
 */
class DialogInputWatcher implements TextWatcher {
	final DialogBuilder builder;

	DialogInputWatcher(DialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		builder.message = s.toString();
	}
}
