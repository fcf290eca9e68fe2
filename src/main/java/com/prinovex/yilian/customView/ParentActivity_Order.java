/*
 * Base screen for an order detail page. onCreate inflates parent_activity_order, and bindViews
 * looks up the header, customer, product, detail and confirm sections, their text views and the
 * item list into protected fields. All five sections are forced visible at start, and subclasses
 * fill the fields after super.onCreate returns. Analytics page timing runs across onResume and
 * onPause under this screen's own page name.
 */
package com.prinovex.yilian.customView;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;

public class ParentActivity_Order extends Parent_root_Activity {
	/**
	 * Section containers; bindViews sets all five VISIBLE, whatever the layout file says.
	 */
	protected RelativeLayout orderHeaderLayout, customerLayout, productLayout;
	protected LinearLayout detailLayout, footerLayout;
	protected Button confirmButton;
	protected TextView orderNoText, orderDateText, orderStatusText, orderAmountText;
	protected ImageView orderImage;
	protected TextView customerText, contactText, addressText, phoneText, remarkText;
	protected TextView productNameText, productSpecText, productQtyText;
	protected TextView unitPriceText, totalText, discountText;
	protected ListView orderItemList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews, because findViewById searches the current
		// content view.
		setContentView(R.layout.parent_activity_order);
		bindViews();

	}

	/**
	 * Sections are made visible here, while the text views are only looked up and their content is
	 * left to subclasses.
	 */
	private void bindViews() {
		orderHeaderLayout = (RelativeLayout) findViewById(R.id.order_header);
		orderHeaderLayout.setVisibility(View.VISIBLE);
		customerLayout = (RelativeLayout) findViewById(R.id.customer_layout);
		customerLayout.setVisibility(View.VISIBLE);
		productLayout = (RelativeLayout) findViewById(R.id.product);
		productLayout.setVisibility(View.VISIBLE);
		detailLayout = (LinearLayout) findViewById(R.id.order_detail_layout);
		detailLayout.setVisibility(View.VISIBLE);
		footerLayout = (LinearLayout) findViewById(R.id.confirm_layout);
		footerLayout.setVisibility(View.VISIBLE);
		confirmButton = (Button) findViewById(R.id.order_confirm_button);

		orderNoText = (TextView) findViewById(R.id.order_number);
		orderDateText = (TextView) findViewById(R.id.time);
		orderStatusText = (TextView) findViewById(R.id.status_text);
		orderAmountText = (TextView) findViewById(R.id.amount_text);
		orderImage = (ImageView) findViewById(R.id.order_img);

		customerText = (TextView) findViewById(R.id.customer);
		contactText = (TextView) findViewById(R.id.contact);
		addressText = (TextView) findViewById(R.id.address);
		phoneText = (TextView) findViewById(R.id.phone);
		remarkText = (TextView) findViewById(R.id.remark);

		productNameText = (TextView) findViewById(R.id.product_name);
		productSpecText = (TextView) findViewById(R.id.spec);
		// productQtyText is bound to R.id.amount, not to amount_text, which backs orderAmountText.
		productQtyText = (TextView) findViewById(R.id.amount);
		unitPriceText = (TextView) findViewById(R.id.unit_price);
		totalText = (TextView) findViewById(R.id.total_text);
		discountText = (TextView) findViewById(R.id.discount);

		orderItemList = (ListView) findViewById(R.id.order_item_list);
	}

	/**
	 * onResume starts and onPause ends analytics timing under this one name.
	 */
	private final String pageName="ParentActivity_Order";
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

}
