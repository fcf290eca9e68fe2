/*
 * Opens the wait-check order screen for a tapped draft, carrying the draft id and the list's
 * title, state and character along.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.DraftOrder;

class PurchaseListItemToCheckListener implements AdapterView.OnItemClickListener {
			final Fac_Buyer_CaoGaoActivity activity;
			
			PurchaseListItemToCheckListener(Fac_Buyer_CaoGaoActivity act) {
				activity = act;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {						
				Intent intent = new Intent();
				// position indexes drafts directly, and each entry must be a DraftOrder or the
				// cast throws.
				intent.putExtra("ID", ((DraftOrder) activity.drafts.get(position)).getId());
				intent.putExtra("status", activity.title);
				intent.putExtra("iStates", activity.state);
				intent.putExtra("character", activity.character);
				intent.setClass(activity,Fac_Buyer_ViewOrder_WaitCheckActivity.class);
				activity.startActivity(intent);
			}
		}
