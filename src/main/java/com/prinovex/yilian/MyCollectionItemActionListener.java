/*
 * Handles a tap on a collection row's arrow by passing that row's message id and the flag "1" to
 * the activity's collectOrCancel.
 */
package com.prinovex.yilian;

import android.view.View;

class MyCollectionItemActionListener implements View.OnClickListener {
	final MyCollectionAdapter adapter;
	final int position;

	MyCollectionItemActionListener(MyCollectionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.collectOrCancel(adapter.getRecord(position).getId(), "1");
	}
	
}
