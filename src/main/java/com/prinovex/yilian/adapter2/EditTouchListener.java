/*
 * On finger release over an input field, stores that row's position as the adapter's selected row,
 * which getView later refocuses.
 */
package com.prinovex.yilian.adapter2;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener extends AbstractTouchListener {
	EditTouchListener(EditableListAdapter adapter, EditableViewHolder holder) {
		super(adapter, holder);
	}

	@Override
	public void handleTouch(View view, MotionEvent event, EditableViewHolder holder){
		if(event.getAction() == MotionEvent.ACTION_UP){
			int index = (Integer) holder.inputView.getTag();
			adapter.selectedPosition = index;
		}
	}


}
