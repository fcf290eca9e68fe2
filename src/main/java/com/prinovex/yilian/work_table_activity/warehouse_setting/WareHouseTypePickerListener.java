/*
 * When the type label is tapped, it opens a list dialog of the activity's typeOptions. The dialog
 * is kept in a field, and the choice is handled by WareHouseTypeSelectedListener, which reaches
 * the activity through this listener.
 */
package com.prinovex.yilian.work_table_activity.warehouse_setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

class WareHouseTypePickerListener implements View.OnClickListener {
	final Add_WareHouse_Activity activity;
	Dialog dialog;

	WareHouseTypePickerListener(Add_WareHouse_Activity add_warehouse_activity) {
		activity = add_warehouse_activity;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setItems(activity.typeOptions,
				new WareHouseTypeSelectedListener(this));
		dialog = builder.create();
		dialog.show();
	}

}
