/*
 * On a row click, records the captured position in SelectableAdapter's static selectedPosition,
 * logs it, and redraws the list so only that row shows the selected marker.
 */
package com.prinovex.yilian.adapter;

import android.view.View;

import com.prinovex.yilian.util.LogUtil;

class SelectClickListener implements View.OnClickListener {

	final SelectableAdapter adapter;
	final int position;

	SelectClickListener(SelectableAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		SelectableAdapter.selectedPosition = position;
		LogUtil.logDebug("AAA", "checkpos---" + SelectableAdapter.selectedPosition);
		adapter.notifyDataSetChanged();

	}

}
