/*
 * Holds one editable row's four text views and its input field, whose tag carries the row
 * position.
 */
package com.prinovex.yilian.adapter2;

import android.widget.EditText;
import android.widget.TextView;

class EditableViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView valueView;
    TextView extraView;
	//输入框
	EditText inputView;
	
	final EditableListAdapter adapter;
	
	EditableViewHolder(EditableListAdapter adapter){
		this.adapter = adapter;
	}
}
