/*
 * Hides an image preview when its delete button is tapped and unselects the ImageItem at the index
 * stored in that button's id.
 */
package com.prinovex.yilian.work_table_activity.public_announce;

import android.util.Log;
import android.view.View;

class ImageDeleteListener implements View.OnClickListener {
	final Provide_Announcement_Activity activity;
	final View itemView;
	ImageDeleteListener(Provide_Announcement_Activity activity,View view){
		this.activity=activity;
		itemView=view;
	}
	@Override
	public void onClick(View view) {
		Log.e("---", "====" + view.getId());
		int i = view.getId();
		itemView.setVisibility(View.GONE);
		if (activity.imageItems.size() == 0 || activity.imageItems.get(i) == null||(i >= activity.imageItems.size())) {
			return;
		}
		((ImageItem) activity.imageItems.get(i)).setSelected(false);
	}
}
