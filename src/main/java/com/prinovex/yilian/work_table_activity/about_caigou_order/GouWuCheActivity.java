/*
 * Reuses the material-picking screen as a cart view. It hides the header, footer and cart icon and
 * lists the ShoppingCart items with an adapter built with the true flag. Tapping a row removes
 * that item through CartItemClickListener.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.os.Bundle;
import android.view.View;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.IconListAdapter;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.util.LogUtil;

public class GouWuCheActivity extends
		Fac_Buyer_Order_ChooseActivity {

	void setupCartView() {
		showTitle("购物车");
		setIcon(View.GONE, R.drawable.shopping_cart_icon);
		rightTitle.setVisibility(View.GONE);
		headerLayout.setVisibility(View.GONE);
		footerLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (getIntent().getStringExtra("from") != null) {
			fromSource = getIntent().getStringExtra("from");
		}
		// These are set before super.onCreate, which only overwrites them for "choose_continue".
		// super.onCreate also clears the cart unless "from" is "choose_continue" or "first_gouwu".
		selectedId = getIntent().getStringExtra("iVenID");
		selectedName = getIntent().getStringExtra("cVenName");
		super.onCreate(savedInstanceState);
		setupCartView();

		LogUtil.log("sunday", "Singleton.getInstance().getShopping_list() is "
				+ ShoppingCart.getInstance().getItems().size());
		adapter = new IconListAdapter(this,
				ShoppingCart.getInstance().getItems(), true);
		itemListView.setAdapter(adapter);
		// This replaces the item listener that super.onCreate set. The inherited onResume can
		// still load inventory; since an adapter already exists, that load only notifies this
		// adapter.
		itemListView.setOnItemClickListener(new CartItemClickListener(this));
	}
}
