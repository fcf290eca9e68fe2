/*
 * Returns the tapped customer type to the screen that opened this list. The tapped row's position
 * indexes the activity's types list, the type code and name go back as "cType" and "cTypeName"
 * extras, and the list activity then finishes.
 */
package com.prinovex.yilian.work_table_activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.prinovex.yilian.mode.CustomerType;

// 客户类型选择
class CustomerTypePickListener implements OnItemClickListener {

	final CustomerListActivity activity;

	CustomerTypePickListener(CustomerListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("cType", ((CustomerType) activity.types.get(position)).getType());
		intent.putExtra("cTypeName", ((CustomerType) activity.types.get(position)).getTypeName());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
