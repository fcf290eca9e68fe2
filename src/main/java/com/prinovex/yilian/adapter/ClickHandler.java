/*
 * Routes a View click to handleClick together with the row holder given at construction, so
 * subclasses read that row's tagged position and reach the shared UserListAdapter.
 */
package com.prinovex.yilian.adapter;

import android.view.View;

abstract class ClickHandler implements View.OnClickListener {

	final UserListAdapter adapter;
	private SettingsRowHolder holder;

	public ClickHandler(UserListAdapter adapter, SettingsRowHolder viewHolder) {
		super();
		this.adapter = adapter;
		this.holder = viewHolder;
	}

	public abstract void handleClick(View v, SettingsRowHolder viewHolder);

	@Override
	public void onClick(View v) {
		handleClick(v, holder);
	}
}
