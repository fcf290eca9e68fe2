/*
 * Reuses the picking-order detail screen under its own title. After the parent builds its views,
 * it hides the pick and form layouts so only the result layout stays visible.
 */
package com.prinovex.yilian;

import android.os.Bundle;
import android.view.View;

import com.prinovex.yilian.work_table_activity.about_picking.IssuedPickingOrderDetailActivity;

/**
 * 添加常用材料
 */
public class AddOftenUseMaterialActivity extends IssuedPickingOrderDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.showTitle("添加常用材料");
		pickLayout.setVisibility(View.GONE);
		formLayout.setVisibility(View.GONE);
		resultLayout.setVisibility(View.VISIBLE);
	}

	
}
