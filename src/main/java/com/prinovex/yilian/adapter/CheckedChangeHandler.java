/*
 * Adapts CompoundButton's checked-change callback to handleChecked, passing along the row holder
 * captured at construction so subclasses such as SwitchCheckedHandler can read that row's tags and
 * views and reach the adapter.
 */
package com.prinovex.yilian.adapter;

import android.widget.CompoundButton;

abstract class CheckedChangeHandler implements
		CompoundButton.OnCheckedChangeListener {

	final UserListAdapter adapter;
	private SettingsRowHolder holder;

	public CheckedChangeHandler(UserListAdapter adapter, SettingsRowHolder viewHolder) {
		super();
		this.adapter = adapter;
		this.holder = viewHolder;
	}

	public abstract void handleChecked(CompoundButton buttonView,
			boolean isChecked, SettingsRowHolder viewHolder);

	// 按钮发生切换时的处理
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		handleChecked(buttonView, isChecked, holder);
	}
}
