/*
 * Reuses the purchase draft list but opens rows through PurchaseListItemClickListener instead of
 * the parent's tap handler.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.os.Bundle;

public class Deal_Library_6_list01 extends Fac_Buyer_CaoGaoActivity {

	@Override
	public void initViews() {
		listView.setOnItemClickListener(new PurchaseListItemClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

}
