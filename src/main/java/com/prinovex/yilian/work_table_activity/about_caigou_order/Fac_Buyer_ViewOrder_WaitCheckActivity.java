/*
 * Shows a purchase order awaiting review and, for the editable statuses "0" and "5", lets the
 * buyer edit the ShoppingCart items and then submit or release the order. onStringResult picks
 * either a read-only list or an editable adapter, and refreshButtons wires one to three buttons.
 * The edit and release listeners share the canSubmit gate and the saveInputs then
 * buildRequestParams path. A successful edit stores the returned order id and sets saved, which
 * switches a later release to a shorter parameter set. The release reply arrives in
 * onValueReceived, which closes the screen.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.EditableItemAdapter;
import com.prinovex.yilian.mode.Mode_item_f_b_c;
import com.prinovex.yilian.net.OrderIdListener;
import com.prinovex.yilian.net.OrderIdTask;
import com.prinovex.yilian.net.SimpleResultCallback;
import com.prinovex.yilian.net.SimpleResultCallbackTask;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 采购待审核
 */
public class Fac_Buyer_ViewOrder_WaitCheckActivity extends
		Base_Caigou_order_Detail_Activity implements
		OrderIdListener, SimpleResultCallback {

	EditableItemAdapter adapter;

	OrderIdTask editTask;

	SimpleResultCallbackTask releaseTask;

	/**
	 * Set by onOrderIdLoaded when the edit call returns an order id. Together with jsonOrderId, it
	 * sends a status "2" request down the short path of buildRequestParams.
	 */
	boolean saved = false;

	/**
	 * Copies the form fields into the order fields only when a salesperson is chosen and orderName
	 * is "0". With an empty personId it just shows a toast and leaves the fields unchanged.
	 */
	final void saveInputs() {
		if (personId.equals("")) {
			Toast.makeText(this, "请选择需要联系的业务员", Toast.LENGTH_SHORT).show();
		} else if (orderName.equals("0")) {
			receiveAddress = inputOne.getText().toString();
			preSendDate = dateText.getText().toString();
			factoryPerson = inputTwo.getText().toString();
			factoryPersonPhone = inputThree.getText().toString();
			memo = inputFour.getText().toString();
		}
	}

	@Override
	protected void updateDateText() {
		if (orderName.equals("0") || orderName.equals("5")) {
			showTitle("提交订单");
		} else {
			showTitle("查看采购订单");
		}
	}

	@Override
	void refreshButtons() {
		// Lays out as many buttons as the order offers, one, two or three, each colored from its
		// status; any other count leaves the buttons untouched. With three buttons, the second
		// edits the order and the third releases it.
		switch (buttons.size()) {
		case 1:
			Button singleButton = getPrimaryButton();
			singleButton.setText(buttons.get(0).getLabel());
			singleButton.setBackgroundResource(CommonUtil
					.getStatusColor(buttons.get(0).getStatus()));
			singleButton.setOnClickListener(new PollCheckClickListener(this));
			break;

		case 2:
			getSecondaryLayout().setVisibility(View.VISIBLE);
			getConfirmButton().setText(buttons.get(0).getLabel());
			getConfirmButton().setBackgroundResource(
					CommonUtil.getStatusColor(buttons.get(0).getStatus()));
			getCancelButton().setText(buttons.get(1).getLabel());
			getCancelButton().setBackgroundResource(
					CommonUtil.getStatusColor(buttons.get(1).getStatus()));
			getConfirmButton()
					.setOnClickListener(new RetryCheckClickListener(this));
			getCancelButton().setOnClickListener(
					new PollSecondStepClickListener(this));
			break;

		case 3:
			showActionButtons(buttons.get(0).getLabel(), buttons.get(1)
					.getLabel(), buttons.get(2).getLabel());
			getActionButtonOne().setBackgroundResource(
					CommonUtil.getStatusColor(buttons.get(0).getStatus()));
			getActionButtonTwo().setBackgroundResource(
					CommonUtil.getStatusColor(buttons.get(1).getStatus()));
			getActionButtonThree().setBackgroundResource(
					CommonUtil.getStatusColor(buttons.get(2).getStatus()));
			getActionButtonOne().setOnClickListener(
					new PollChooseOrderClickListener(this));
			getActionButtonTwo().setOnClickListener(
					new EditOrderClickListener(this));
			getActionButtonThree().setOnClickListener(
					new ReleaseOrderClickListener(this));
			break;

		default:
			break;
		}

	}

	@Override
	void fillInfo() {
		String supplier = "供应商：";
		supplier += selectedId;
		// With no salesperson chosen, this slot shows the prompt label instead of a name.
		if (userName.equals("")) {
			showOrderInfo(totalMoney, supplier, createId, "联系业务员");
		} else {
			showOrderInfo(totalMoney, supplier, createId, userName);
		}
		showDetailFields(receiveAddress, preSendDate, factoryPerson,
				factoryPersonPhone, memo);
	}

	void submitOrder() {
		editTask = new OrderIdTask(
				this, "POST", this, null);
		editTask.setEndpoint("yum/puOrder/editOrder");
		// Each call to buildRequestParams clears and refills the shared requestParams map, so the
		// map that is executed comes from the second call. A null result means some checked item
		// lacks a quantity, unit or price.
		if (buildRequestParams("0") != null) {
			editTask.execute(buildRequestParams("0"));
		} else {
			Toast.makeText(context, "单位，数量，单价不可为空 ！", Toast.LENGTH_SHORT).show();
		}
	}

	HashMap requestParams = new HashMap();

	/**
	 * Gate shared by EditOrderClickListener and ReleaseOrderClickListener. Each listener clears it
	 * before sending, and while it is false their taps only queue message resetMessageWhat on
	 * resetHandler after resetDelayMs.
	 */
	protected boolean canSubmit = true;

	final int resetMessageWhat = 12;

	final int resetDelayMs = 3000;

	Handler resetHandler = new DelayedCheckHandler(this);

	/**
	 * Serializes the checked cart items as JSON array text, leaving out unchecked items and any
	 * empty inventory or auto id. A checked item with an empty quantity, unit or price makes it
	 * return "", and an exception also leaves "". Example: A checked and complete, B unchecked and
	 * C checked with price "" gives "". With C unchecked, the result is a one-element array. With
	 * nothing checked it is "[]", which callers accept.
	 */
	String buildItemsJson() {
		JSONObject result = new JSONObject();
		JSONArray array = new JSONArray();
		String json = "";
		try {
			for (int i = 0; i < ShoppingCart.getInstance().itemCount(); i++) {
				if (ShoppingCart.getInstance().getItem(i).isChecked()) {
					JSONObject object = new JSONObject();
					Mode_item_f_b_c mode_purchase_search_item = ShoppingCart
							.getInstance().getItem(i);
					if (mode_purchase_search_item.getInventoryId() != null && !mode_purchase_search_item.getInventoryId().equals("")) {
						object.put("iInventoryID",
								mode_purchase_search_item.getInventoryId());
					}
					if (mode_purchase_search_item.getQuantity().equals("")
							|| mode_purchase_search_item.getUnit().equals("") 
							|| mode_purchase_search_item.getPrice().equals("")) {
						return "";
					}
					if (mode_purchase_search_item.getAutoId() != null && !mode_purchase_search_item.getAutoId().equals("")) {
						object.put("iAutoID",
								mode_purchase_search_item.getAutoId());
					}
					object.put("cInventoryName",
							mode_purchase_search_item.getInventoryName());
					object.put("iQuantity",
							mode_purchase_search_item.getQuantity());
					object.put("cUnitName", mode_purchase_search_item.getUnit());
					object.put("iPrice", mode_purchase_search_item.getPrice());
					object.put("cLevel", mode_purchase_search_item.getLevel());
					array.put(object);
				}
			}
			result.put("json", array);
			// getString on an array value returns the array's JSON text.
			json = result.getString("json");
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.logDebug(logTag, json);
		return json;
	}

	@Override
	public void onStringResult(String json) {
		super.onStringResult(json);
		// Statuses other than "0" and "5" are read-only. The editable ones show the cart items
		// through EditableItemAdapter.
		if (!orderName.equals("0") && !orderName.equals("5")) {
			bindOrderList();
			loadMockData();
			showHeaderTitle(statusTitle, updateTime);
		} else {
			adapter = new EditableItemAdapter(this,
					ShoppingCart.getInstance().getItems(), getOrderNo());
			orderList.setAdapter(adapter);
			if (orderName.equals("5")) {
				showHeaderTitle(statusTitle, updateTime);
				showSettlement(note);
			}
			if (orderName.equals("0")) {
				submitOrder("供应商：" + selectedId);
				fillInputs(receiveAddress, preSendDate, factoryPerson,
						factoryPersonPhone, memo);
			}
		}
	}

	@Override
	public void onOrderIdLoaded(String orderId) {
		LogUtil.logDebug("sunday", "---onPostExcecute_save--" + orderId);
		// A non-empty id means the save worked. Buttons one and two are disabled and greyed, and
		// saved plus jsonOrderId switch a later release to the short parameter set.
		if (orderId != null && !orderId.equals("")) {
			getActionButtonTwo().setBackgroundResource(R.drawable.btn_bg_gray);
			getActionButtonOne().setBackgroundResource(R.drawable.btn_bg_gray);
			getActionButtonOne().setEnabled(false);
			getActionButtonTwo().setEnabled(false);
			saved = true;
			jsonOrderId = orderId;
			Toast.makeText(this, "操作成功！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "保存失败，稍后重试！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void initActionListener() {
		actionText.setOnClickListener(new PersonOrLookupClickListener(this));
	}

	@Override
	public void onValueReceived(String result) {
		// The screen closes after every release reply; a non-empty message is shown first.
		if (!result.equals("")) {
			Toast.makeText(context, result+"!", Toast.LENGTH_SHORT).show();
		}
		finish();
	}

	/**
	 * Fills the shared requestParams map for the given status. If buildItemsJson gives "", it
	 * shows a toast and returns null. A release ("2") after a saved edit sends only the token,
	 * status, order id, vendor number and items. Any other call sends the full header fields,
	 * including the order id only once one exists. A date-only preSendDate goes out with "
	 * 00:00:00" appended.
	 */
	HashMap buildRequestParams(String status) {
		if (requestParams.size() != 0) {
			requestParams.clear();
		}

		requestParams.put("token", prefs.getString("user_token", ""));
		requestParams.put("iStates", status);
		if (!jsonOrderId.equals("") && status.equals("2") && saved) {
			requestParams.put("orderID", jsonOrderId);
			requestParams.put("iVenID", orderNumber);
			if (buildItemsJson().equals("")) {
				Toast.makeText(context, "单位，数量，单价不可为空 ！", Toast.LENGTH_SHORT).show();
				return null;
			}
		} else {
			requestParams.put("cReceiveAddress", receiveAddress);
			if (!jsonOrderId.equals("")) {
				requestParams.put("orderID", jsonOrderId);
			}
			requestParams.put("iVenID", orderNumber);
			requestParams.put("cFactoryPerson", factoryPerson);
			requestParams.put("cFactoryPersonPhoneNo", factoryPersonPhone);
			requestParams.put("iVenPersonID", personId);
			requestParams.put("cMemo", memo);
			requestParams.put("iCreateID", createId);
			requestParams.put("arrivalDate", preSendDate + " 00:00:00");
			// The short path checks the items too. The put below replaces "json" on both paths.
			if (buildItemsJson().equals("")) {
				Toast.makeText(context, "单位，数量，单价不可为空 ！", Toast.LENGTH_SHORT).show();
				return null;
			} else {
				requestParams.put("json", buildItemsJson());
			}
		}
		requestParams.put("json", buildItemsJson());
		return requestParams;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 29 returns a chosen vendor. Choosing a different vendor number resets the
		// salesperson, user name and total; the adapter is rebuilt either way.
		if (requestCode == 29
				&& resultCode == Activity.RESULT_OK) {
			String name = data.getStringExtra("cVenName");
			String number = data.getStringExtra("iVenID");
			if (!orderNumber.equals(number)) {
				orderNumber = number;
				if (!selectedId.equals(name)) {
					selectedId = name;
				}
				personId = "";
				userName = "";
				totalMoney = "0";
			}
			adapter = new EditableItemAdapter(this,
					ShoppingCart.getInstance().getItems(), getOrderNo());
			orderList.setAdapter(adapter);

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		resetHandler = null;
	}
}
