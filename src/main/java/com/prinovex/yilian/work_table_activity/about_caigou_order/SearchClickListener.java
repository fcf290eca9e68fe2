/*
 * Copies the search box text into keyword and reloads the chooser's inventory list; an empty box
 * stores an empty keyword.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;

class SearchClickListener implements View.OnClickListener {final Fac_Buyer_Order_ChooseActivity activity;
			
			SearchClickListener(Fac_Buyer_Order_ChooseActivity act) {
				activity = act;
			}

			@Override
			public void onClick(View v) {
				activity.keyword = activity.getRemarkEdit().getText().toString();
				activity.loadInventory();
			}
		}
