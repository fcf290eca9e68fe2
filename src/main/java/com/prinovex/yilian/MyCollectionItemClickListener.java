/*
 * Opens the notice detail screen for a tapped collection row, passing the message id as the ID
 * extra and, unlike the release list's listener, no from extra.
 */
package com.prinovex.yilian;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.MessageItem;

class MyCollectionItemClickListener implements AdapterView.OnItemClickListener {
	final MyCollectionActivity activity;
	
	MyCollectionItemClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id) {
		Intent i = new Intent(activity, SysNotifyActivity.class);
		i.putExtra("ID", ((MessageItem) activity.collectList.get(index)).getId());
		activity.startActivity(i);
	}
}
