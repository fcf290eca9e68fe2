package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.view.View;
import android.widget.AdapterView;

class CheckOrderItemClickListener implements AdapterView.OnItemClickListener {

	final Check_Purchase_Order_bill_Activity_c activity;

	CheckOrderItemClickListener(Check_Purchase_Order_bill_Activity_c searchOrderActivity) {
		activity = searchOrderActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Swaps the list's listener, so later taps go to ProcurementDraftItemClickListener, and
		// hands this first tap to it too.
		ProcurementDraftItemClickListener next = new ProcurementDraftItemClickListener(this);
		activity.getListView().setOnItemClickListener(next);
		next.onItemClick(parent, view, position, id);
	}
}
