/*
 * Returns the chosen order type when the button is clicked. The position stored statically in
 * SelectableAdapter.selectedPosition indexes the activity's types list, and that record's label,
 * key and factory id go back as extras. While nothing is selected (-1), a click does nothing and
 * the screen stays open.
 */
package com.prinovex.yilian.work_table_activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.prinovex.yilian.adapter.SelectableAdapter;
import com.prinovex.yilian.net.ItemRecord;

// 创建订单选择类型
class MakeOrderTypeClickListener implements OnClickListener {

	final MakeOrder_SetTypeActivity activity;

	MakeOrderTypeClickListener(MakeOrder_SetTypeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (SelectableAdapter.selectedPosition != -1) {
			ItemRecord record = (ItemRecord) activity.types
					.get(SelectableAdapter.selectedPosition);
			Intent intent = new Intent();
			intent.putExtra("currentType", record.getLabel());
			intent.putExtra("cUserID", record.getKey());
			intent.putExtra("cFactoryID", record.getFactoryId());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
