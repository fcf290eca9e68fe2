/*
 * Stores the tapped option's text as the activity's whType, shows it on the type label, and closes
 * the dialog. which indexes typeOptions, the same array the dialog was built from.
 */
package com.prinovex.yilian.work_table_activity.warehouse_setting;

import android.content.DialogInterface;

class WareHouseTypeSelectedListener implements DialogInterface.OnClickListener {
	final WareHouseTypePickerListener parent;

	WareHouseTypeSelectedListener(WareHouseTypePickerListener typePickerListener) {
		parent = typePickerListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.whType = parent.activity.typeOptions[which];
		parent.activity.typeView.setText(parent.activity.whType);
		dialog.dismiss();
	}

}
