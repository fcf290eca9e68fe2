/*
 * Touch listener base that hands each touch, with the row holder it was built for, to a subclass.
 */
package com.prinovex.yilian.adapter2;

import android.view.MotionEvent;
import android.view.View;

abstract class AbstractTouchListener implements View.OnTouchListener {
	private EditableViewHolder holder;
	final EditableListAdapter adapter;

	public AbstractTouchListener(EditableListAdapter
											 adapter, EditableViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		handleTouch(view, event,holder);
		// False leaves the event unconsumed, so the view still runs its own touch handling.
		return false;
	}

	public abstract void handleTouch(View view, MotionEvent event, EditableViewHolder holder);
}
