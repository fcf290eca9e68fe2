/*
 * Opens the customer detail screen for a tapped row, passing that customer's id under the iCusID
 * extra.
 */
package com.prinovex.yilian;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.CustomerItem;

class CustomerSettingItemClickListener implements AdapterView.OnItemClickListener {
	final CustomerSettingActivity activity;
	
	CustomerSettingItemClickListener(CustomerSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id) {
		Intent i = new Intent(activity, CustomerInfoActivity.class);
		// The click index is used directly on the activity's customers list, so that list must be
		// in the same order as the rows shown.
		i.putExtra("iCusID", ((CustomerItem) activity.customers.get(index)).getCustomerId());
		activity.startActivity(i);
	}
}
