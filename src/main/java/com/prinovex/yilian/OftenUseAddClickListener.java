/*
 * Opens the add-material screen with a plain startActivity, so no result comes back to this
 * activity.
 */
package com.prinovex.yilian;

import android.content.Intent;
import android.view.View;

class OftenUseAddClickListener implements View.OnClickListener {
	final OftenUseMaterialActivity activity;

	OftenUseAddClickListener(OftenUseMaterialActivity oftenUseMaterialActivity) {
		this.activity = oftenUseMaterialActivity;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(activity, AddOftenUseMaterialActivity.class);
		activity.startActivity(i);
	}
	
}
