/*
 * Lets a buyer pick materials from one supplier's inventory and collect them in the shared
 * ShoppingCart. onCreate uses the "from" extra to decide whether the cart is kept or cleared, and
 * wires the search, cart icon, item and next-step listeners. Each onResume refreshes cartCount
 * through uiHandler. When a supplier id is set, onResume also calls loadInventory, which posts
 * that id and the keyword. The reply reaches onStringResult, which parses it into items and fills
 * or refreshes the list.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.IconListAdapter;
import com.prinovex.yilian.mode.Mode_item_f_b_c;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.work_table_activity.about_picking.IssuedPickingOrderDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fac_Buyer_Order_ChooseActivity extends IssuedPickingOrderDetailActivity
		implements StringResultCallback {

	protected String fromSource;
	BaseResultTask loadTask;
	IconListAdapter adapter;
	/**
	 * Mirror of the cart size. It is set on resume and zeroed when the cart is cleared, and each
	 * change is followed by message 4 to uiHandler.
	 */
	int cartCount=0;

	String keyword = "";

	ArrayList<Mode_item_f_b_c> items = new ArrayList<Mode_item_f_b_c>();

	String tag = "Fac_Buyer_Order_ChooseActivity";

	Handler uiHandler = new CountUpdateHandler(this);

	void setupViews() {
		showTitle("采购订单-选料");
		setIcon(View.VISIBLE, R.drawable.shopping_cart_icon);
		pickLayout.setVisibility(View.GONE);
		footerLayout.setVisibility(View.VISIBLE);
		rightTitle.setVisibility(View.VISIBLE);
		showSubmitButton("下一步");
	}

	@Override
	public void onStringResult(String result) {
		parseInventoryJson(result);
		setTitleText(selectedName);
		// The first reply creates the adapter with the false flag, whereas the cart screen uses
		// true. Later replies only notify, because items is refilled in place and never replaced.
		if (adapter == null) {
			adapter = new IconListAdapter(this,
					items, false);
			itemListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * An earlier task that is still held and not cancelled is cancelled first, so at most one
	 * inventory request is kept at a time.
	 */
	void loadInventory() {
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
			loadTask = null;
		}
		loadTask = new BaseResultTask(
				this, "POST", this, null);
		loadTask.setEndpoint("yum/inven/inventCollList");
		loadTask.execute(new ErpRequestParams(this).vendorSearchParams(
				selectedId, keyword));
	}

	/**
	 * Expects a "supplier" object, whose cVenName becomes selectedName, and a "science" array of
	 * materials; fields that are absent become "". Because items is cleared first, an exception
	 * stops the loop and keeps only the entries added before it.
	 */
	void parseInventoryJson(String json) {
		items.clear();
		try {
			JSONObject jsonObj = new JSONObject(json);
			String supplierJson = jsonObj.getString("supplier");
			String materialsJson = jsonObj.getString("science");
			JSONObject vendor = new JSONObject(supplierJson);
			selectedName = vendor.getString("cVenName");
			selectedName = vendor.getString("cVenName");
			JSONArray array = new JSONArray(materialsJson);
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = array.optJSONObject(i);
				String c_describe = "";
				String c_inventory_name = "";
				String c_level = "";
				String c_unit = "";
				String i_factoryid = "";
				String i_invenid = "";
				if (jsonObject.has("cDescribe")) {
					c_describe = jsonObject.getString("cDescribe");
				}
				if (jsonObject.has("cInventoryName")) {
					c_inventory_name = jsonObject.getString("cInventoryName");
				}
				if (jsonObject.has("cLevel")) {
					c_level = jsonObject.getString("cLevel");
				}
				if (jsonObject.has("cUnitName")) {
					c_unit = jsonObject.getString("cUnitName");
				}
				if (jsonObject.has("iFactoryID")) {
					i_factoryid = jsonObject.getString("iFactoryID");
				}
				if (jsonObject.has("iInventoryID")) {
					i_invenid = jsonObject.getString("iInventoryID");
				}
				Mode_item_f_b_c added_master_item = new Mode_item_f_b_c(
						c_describe, c_inventory_name, c_level, c_unit,
						i_factoryid, i_invenid);
				items.add(added_master_item);

				LogUtil.logDebug(tag, json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// The inherited selectionChanged flag empties the cart and resets the count. The flag is
		// then cleared, so this happens once per change.
		if (selectionChanged) {
			selectionChanged = false;
			ShoppingCart.getInstance().getItems().clear();
			cartCount=0;
			uiHandler.sendEmptyMessage(4);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		fromSource = intent.getStringExtra("from");
		// Example: "choose_continue" takes the supplier id and name from the extras and keeps the
		// cart. "first_gouwu" also keeps the cart. Any other value, such as the "" sent by
		// StartChooseClickListener, clears it.
		if (fromSource.equals("choose_continue")) {
			selectedId = intent.getStringExtra("iVenID");
			selectedName = intent.getStringExtra("cVenName");
		} else 
		if (!fromSource.equals("first_gouwu")) {
			ShoppingCart.getInstance().clearItems();
		}
		setupViews();

		getScreenButton().setOnClickListener(new SearchClickListener(this));
		if (getIconView() != null) {
			getIconView().setOnClickListener(new ShoppingCartClickListener(this));
		}
		itemListView.setOnItemClickListener(new GoodsItemSelectListener(this));
		submitButton.setOnClickListener(new CommitNextClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		cartCount = ShoppingCart.getInstance().itemCount();
		uiHandler.sendEmptyMessage(4);
		// Without a supplier there is nothing to load, so the title asks the user to choose one
		// instead.
		if (selectedId != null && !selectedId.equals("")) {
			loadInventory();
		} else {
			setTitleText("请选择供应商");
		}
	}
}
