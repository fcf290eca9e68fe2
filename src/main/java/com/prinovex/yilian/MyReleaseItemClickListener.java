/*
 * Opens the notice detail screen for a tapped release row, passing the message id as ID and the
 * string MyReleaseActivity as from, an extra that the collection list's listener does not set.
 */
package com.prinovex.yilian;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.MessageItem;

class MyReleaseItemClickListener implements AdapterView.OnItemClickListener {
	final MyReleaseActivity activity;
	
	MyReleaseItemClickListener(MyReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id) {
		Intent i = new Intent(activity, SysNotifyActivity.class);
		i.putExtra("ID", ((MessageItem) activity.releaseList.get(index)).getId());
		i.putExtra("from", "MyReleaseActivity");
		activity.startActivity(i);
	}
}
