/*
 * The waiting-order detail screen, with the status and price texts hidden after the parent has
 * built them.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.os.Bundle;
import android.view.View;

public class Deal_library_6_list_Detail extends
		Fac_Buyer_ViewOrder_WaitCheckActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getStatusText().setVisibility(View.GONE);
		getPriceText().setVisibility(View.GONE);

	}

}
