/*
 * Opens the warehouse detail screen for a tapped list row. It passes, as the iWhID extra, the id
 * of the WareHouseItem at the same position in the fragment's items. This relies on the list rows
 * being in the same order as items, which the fragment keeps by building the row names from items
 * in order.
 */
package com.prinovex.yilian.work_table_activity.warehouse_setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.WareHouseItem;
import com.prinovex.yilian.work_table_activity.about_detail.WareHouse_Detial_Activity;

class PaperListItemClickListener implements AdapterView.OnItemClickListener {
	final WareHouse_Paper_List_fragment fragment;

	PaperListItemClickListener(WareHouse_Paper_List_fragment listFragment) {
		fragment = listFragment;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long id) {
		Intent intent = new Intent(fragment.getActivity(),
				WareHouse_Detial_Activity.class);
		intent.putExtra("iWhID", ((WareHouseItem) fragment.items.get(i)).getId());
		fragment.startActivity(intent);
	}
}
