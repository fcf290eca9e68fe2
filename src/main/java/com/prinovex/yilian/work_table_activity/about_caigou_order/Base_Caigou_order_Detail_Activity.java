/*
 * Shows one purchase order fetched from the server and lets subclasses offer its status actions.
 * onCreate reads the order id and status from the Intent, and loadOrder sends a GET whose reply
 * comes back through onStringResult. That method parses the JSON, fills the info fields and asks
 * the subclass to draw its buttons. Parsing refills the shared ShoppingCart singleton with the
 * order's lines, loadMockData turns that cart into dataList rows, and onDestroy empties the cart.
 * operateState posts a status change, and onResult shows any message and closes the screen.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.prinovex.yilian.customView.Look_up_order_Parent_Activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.ActionButton;
import com.prinovex.yilian.mode.Mode_item_f_b_c;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.SingleResultListener;
import com.prinovex.yilian.net.SingleResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

// 采购订单详情
public abstract class Base_Caigou_order_Detail_Activity extends
		Look_up_order_Parent_Activity implements SingleResultListener,
		StringResultCallback {

	// 日志标签
	String logTag = "Fac_Buyer_ViewOrder_WaitCheckActivity";
	/**
	 * Order id from the Intent extra "ID", sent both when the order is loaded and when its status
	 * is changed.
	 */
	String orderId = "";
	String preSendDate = "";
	/**
	 * Raw JSON array text of the order lines, parsed again inside parseOrderJson. If the reply has
	 * no "details", the empty string makes that parse throw, and the catch skips the button
	 * parsing that follows.
	 */
	String details = "";
	String updateTime = "";
	String factoryPersonPhone = "";
	/**
	 * JSON array text of the action buttons. It stays empty when the key is absent, and the
	 * buttons list is then left as it was.
	 */
	String buttonsJson = "";
	String receiveAddress = "";
	String factoryPerson = "";
	String createId = "";
	String totalMoney = "";
	String statusTitle = "";

	String memo = "";

	String jsonOrderId = "";

	String note = "";

	String createName = "";

	/**
	 * Filled from buttonsJson; subclasses read its size and entries to lay out the bottom buttons.
	 */
	ArrayList<ActionButton> buttons = new ArrayList<ActionButton>();

	Context context;
	SharedPreferences prefs;
	Activity activity;
	/**
	 * Holds this activity, so the order GET reports back to onStringResult.
	 */
	StringResultCallback resultCallback;
	BaseResultTask orderTask;
	SingleResultTask operateTask;

	protected abstract void updateDateText();

	// 拉取订单详情
	void loadOrder() {
		// The progress dialog is passed so it shows during the fetch; the reply arrives in
		// onStringResult.
		orderTask = new BaseResultTask(activity, "GET",
				resultCallback, progressDialog);
		orderTask.setEndpoint("yum/puOrder/selectOrder");
		orderTask.execute(new ErpRequestParams(this).idParams(orderId));
	}

	// 刷新底部按钮
	abstract void refreshButtons();

	// 显示订单详情
	void fillInfo() {
		// After parsing, selectedId holds the organisation name (cOrgName). When no confirmer name
		// came back (userName is empty), a prompt to contact the salesperson is shown in its
		// place.
		String left = "供应商：" + selectedId;
		if (userName.equals("")) {
			showOrderInfo(totalMoney, left, createId, "联系业务员");
		} else {
			showOrderInfo(totalMoney, left, createId, userName);
		}
		showDetailFields(receiveAddress, preSendDate, factoryPerson,
				factoryPersonPhone, memo);
	}

	@Override
	public void onStringResult(String data) {
		// The order matters: parsing must fill the fields and the buttons list before fillInfo and
		// refreshButtons read them.
		parseOrderJson(data);
		fillInfo();
		refreshButtons();
	}

	// 订单操作
	void operateState(String operate, String remark) {
		// Status changes report to onResult and show no progress dialog; the operate code and the
		// remark are sent along with the order id.
		operateTask = new SingleResultTask(this, "POST", this,
				null);
		operateTask.setEndpoint("yum/puOrder/operateStates");
		operateTask.execute(new ErpRequestParams(context).updateNoteParams(
				orderId, remark, operate));
	}

	@Override
	public void onResult(String data) {
		// An empty reply closes the screen without a message; any other text is shown as a toast
		// first, so the screen closes in both cases.
		if (!data.equals("")) {
			Toast.makeText(context, data + "!", Toast.LENGTH_SHORT).show();
		}
		finish();
	}

	// 由购物车中的商品生成订单商品列表
	@Override
	public void loadMockData() {
		// The rows are rebuilt from scratch so repeated calls don't duplicate them. The keys br_t,
		// br_g, br_d, br_s and br_j carry name, level, unit, quantity and price.
		if (dataList.size() != 0) {
			dataList.clear();
		}
		for (int i = 0; i < ShoppingCart.getInstance().itemCount(); i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			try {
				Mode_item_f_b_c cartItem = ShoppingCart.getInstance().getItem(i);
				item.put("br_t", cartItem.getInventoryName());
				item.put("br_g", cartItem.getLevel());
				item.put("br_d", cartItem.getUnitName());
				item.put("br_s", cartItem.getQuantity());
				item.put("br_j", cartItem.getPrice());
				dataList.add(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 格式化json数据，并填充部分数据
	void parseOrderJson(String data) {
		// The cart is emptied first so the order's lines replace its contents rather than join
		// them. If parsing fails partway, the cart holds only the lines added so far.
		ShoppingCart.getInstance().clearItems();
		try {
			JSONObject order = new JSONObject(data);
			// Each key is copied only when present, so a missing key keeps the field's earlier
			// value, which is empty on the first load.
			if (order.has("dPreSendDate")) {
				preSendDate = order.getString("dPreSendDate");
			}
			if (order.has("iAffirmID")) {
				// personId, userName, selectedId and orderNumber are parent-class fields; here
				// they take the confirmer id, confirmer name, organisation name and organisation
				// id.
				personId = order.getString("iAffirmID");
			}
			if (order.has("cAffirmName")) {
				userName = order.getString("cAffirmName");
			}
			if (order.has("details")) {
				details = order.getString("details");
			}
			if (order.has("dUpdateTime")) {
				updateTime = order.getString("dUpdateTime");
			}
			if (order.has("cFactoryPersonPhoneNo")) {
				factoryPersonPhone = order.getString("cFactoryPersonPhoneNo");
			}
			if (order.has("buttons")) {
				buttonsJson = order.getString("buttons");
			}
			if (order.has("cReceiveAddress")) {
				receiveAddress = order.getString("cReceiveAddress");
			}

			if (order.has("cOrgName")) {
				selectedId = order.getString("cOrgName");
			}
			if (order.has("iCreateID")) {
				createId = order.getString("iCreateID");
			}
			if (order.has("cCreateName")) {
				createName = order.getString("cCreateName");
			}
			if (order.has("cFactoryPerson")) {
				factoryPerson = order.getString("cFactoryPerson");
			}
			if (order.has("totalMoney")) {
				totalMoney = order.getString("totalMoney");
			}
			if (order.has("cMemo")) {
				memo = order.getString("cMemo");
			}

			if (order.has("orderID")) {
				jsonOrderId = order.getString("orderID");
			}

			if (order.has("cOrgID")) {
				orderNumber = order.getString("cOrgID");
			}

			if (order.has("cNote")) {
				note = order.getString("cNote");
			}

			JSONArray items = new JSONArray(details);
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.optJSONObject(i);
				String id = "";
				String count = "";
				String currentType = "";
				String itemId = "";
				String price = "";
				String cUnitName = "";
				String grade = "";
				if (item.has("iInventoryID")) {
					id = item.getString("iInventoryID");

				}
				if (item.has("iQuantity")) {
					count = item.getString("iQuantity");
				}
				if (item.has("cInventoryName")) {
					currentType = item.getString("cInventoryName");
				}
				if (item.has("iAutoID")) {
					itemId = item.getString("iAutoID");

				}
				if (item.has("iPrice")) {
					price = item.getString("iPrice");
				}
				if (item.has("cUnitName")) {
					cUnitName = item.getString("cUnitName");
				}
				if (item.has("cLevel")) {
					grade = item.getString("cLevel");
				}

				// Each line becomes one cart item; any field missing from the line defaults to an
				// empty string.
				Mode_item_f_b_c product = new Mode_item_f_b_c(count, currentType, itemId, price,
						cUnitName, grade, id, true);
				ShoppingCart.getInstance().addItem(product);
			}

			if (!buttonsJson.equals("")) {

				// The list is cleared before refilling so a reload replaces the earlier buttons.
				// value and name are read with getString, so a button lacking either throws and
				// ends the parse; color is optional.
				if (buttons.size() != 0) {
					buttons.clear();
				}
				JSONArray jsonArray = new JSONArray(buttonsJson);

				for (int j = 0; j < jsonArray.length(); j++) {
					JSONObject obj = jsonArray.optJSONObject(j);

					String value = obj.getString("value");
					String name = obj.getString("name");
					String color = "";
					if (obj.has("color")) {
						color = obj.getString("color");
					}
					ActionButton button = new ActionButton(value, name, color);
					buttons.add(button);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The raw reply is logged even when parsing failed.
		LogUtil.logDebug(logTag, data);
	}

	/**
	 * Skips the first onResume, which follows onCreate before the order has loaded. Later resumes
	 * repaint the info from the parsed fields, for example after returning from another screen.
	 */
	boolean firstResume = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		activity = this;
		resultCallback = this;

		// 获取订单id
		orderId = getIntent().getStringExtra("ID");
		statusTitle = getIntent().getStringExtra("status");
		orderName = getIntent().getStringExtra("iStates");
		prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
		this.orderType = getIntent().getStringExtra("character");
		// Lets the subclass set its title before the fetch starts.
		updateDateText();
		// 拉取订单详情
		loadOrder();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the shared cart so the next screen using the singleton starts without this
		// order's lines.
		ShoppingCart.getInstance().clearItems();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!firstResume) {
			fillInfo();
		} else {
			firstResume = false;
		}
	}
}
