/*
 * Opens the draft detail screen for a tapped purchase list row, passing the draft id along with
 * the list's title and state.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.DraftOrder;

class PurchaseListItemClickListener implements AdapterView.OnItemClickListener {
		final Deal_Library_6_list01 activity;
		
		PurchaseListItemClickListener(Deal_Library_6_list01 act) {
			activity = act;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();
			// position indexes drafts directly, so the list must match the adapter's order, and
			// each entry is cast to DraftOrder.
			intent.putExtra("ID", ((DraftOrder) activity.drafts.get(position)).getId());
			intent.putExtra("status", activity.title);
			intent.putExtra("iStates", activity.state);
			intent.putExtra("from", "");
			intent.setClass(activity,
					Deal_library_6_list_Detail.class);
			activity.startActivity(intent);
		}
	}
