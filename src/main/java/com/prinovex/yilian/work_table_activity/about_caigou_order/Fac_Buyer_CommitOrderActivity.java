/*
 * Builds a new purchase order from the shared ShoppingCart and either saves it or sends it. The
 * vendor comes from Intent extras or from the picker result (request code 12), and the cart lines
 * fill an editable list. The three bottom buttons continue choosing goods, save, or send.
 * buildParams checks the form and packs the cart lines as JSON; the save reply arrives in
 * onOrderIdLoaded and the send reply in onValueReceived. After a successful save, a type "2"
 * request carries only the saved order id. onDestroy empties the cart.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.EditableItemAdapter;
import com.prinovex.yilian.customView.Look_up_order_Parent_Activity;
import com.prinovex.yilian.customView.LookupOrderVendorSelectListener;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.Mode_item_f_b_c;
import com.prinovex.yilian.net.OrderIdListener;
import com.prinovex.yilian.net.OrderIdTask;
import com.prinovex.yilian.net.SimpleResultCallback;
import com.prinovex.yilian.net.SimpleResultCallbackTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fac_Buyer_CommitOrderActivity extends Look_up_order_Parent_Activity
		implements OrderIdListener, SimpleResultCallback {

	// 日志标签
	String logTag = "Fac_Buyer_CommitOrderActivity";
	/**
	 * Form values that buildParams copies from the inputs each time it runs.
	 */
	String arrivalDate = "";
	String contactPhone = "";
	String receiveAddress = "";
	String contactName = "";
	String memo = "";

	/**
	 * Id returned by a successful save; a later type "2" request uses it to refer to the stored
	 * order.
	 */
	String savedOrderId = "";
	Context context;
	Toast toast;
	EditableItemAdapter adapter;

	OrderIdTask saveTask;
	SimpleResultCallbackTask sendTask;
	SharedPreferences prefs;

	@Override
	public void onOrderIdLoaded(String result) {
		LogUtil.logDebug("sunday", "---onPostExcecute_save--" + result);
		// An empty result counts as a failed save; any other value is taken as the new order id.
		if (!result.equals("")) {
			// 保存成功后按钮置灰并禁用
			getActionButtonTwo().setBackgroundResource(R.drawable.div_orderform);
			getActionButtonOne().setBackgroundResource(R.drawable.div_orderform);
			getActionButtonTwo().setEnabled(false);
			getActionButtonOne().setEnabled(false);
			saved = true;
			this.savedOrderId = result;
			showToast("保存成功！");
		} else {
			Toast.makeText(this, "保存失败，稍后重试！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs on every resume, so the header follows a vendor or salesperson picked in another
	 * screen, and a prompt shows while no salesperson is chosen.
	 */
	void updateDateText() {
		String left = "供应商：" + selectedId;
		submitOrder(left);
		if (userName.equals("")) {
			getActionText().setText("选择联系人");
		} else {
			getActionText().setText(userName);
		}
	}

	// 点击联系人选择业务员
	@Override
	public void initActionListener() {
		actionText.setOnClickListener(new LookupOrderVendorSelectListener(this));
	}

	// 绑定按钮监听事件
	public void bindClicks() {
		getActionButtonOne().setOnClickListener(
				new ContinueChooseGoodsClickListener(this));
		getActionButtonTwo().setOnClickListener(
				new SaveOrderClickListener(this));
		getActionButtonThree().setOnClickListener(
				new SendOrderClickListener(this));
	}

	// 格式化订单生成的json字符串
	String buildJsonItems() {
		// Returns the checked cart lines as JSON array text. It returns "" as soon as any checked
		// line has an empty quantity or price; unchecked lines are skipped, and the first loop
		// only logs every line.
		JSONObject push = new JSONObject();
		JSONArray items = new JSONArray();
		String json = "";
		try {
			for (int i = 0; i < ShoppingCart.getInstance().itemCount(); i++) {
				LogUtil.logDebug(logTag,
						"------------------------------------------");
				LogUtil.logDebug(logTag, "--isIschecked--------"
						+ ShoppingCart.getInstance().getItem(i).isChecked());

				LogUtil.logDebug(logTag, "--getiInventoryID--------"
						+ ShoppingCart.getInstance().getItem(i).getInventoryId());
				LogUtil.logDebug(logTag, "--getiQuantity----"
						+ ShoppingCart.getInstance().getItem(i).getQuantity());
				LogUtil.logDebug(logTag, "-getcUnitName---"
						+ ShoppingCart.getInstance().getItem(i).getUnitName());
				LogUtil.logDebug(logTag, "--getiPrice----"
						+ ShoppingCart.getInstance().getItem(i).getPrice());
				LogUtil.logDebug(logTag,
						"------------------------------------------");
			}
			// 录入逻辑
			for (int i = 0; i < ShoppingCart.getInstance().itemCount(); i++) {

				// 如果选中状态是true才计算
				if (ShoppingCart.getInstance().getItem(i).isChecked() == false) {
					continue;
				}
				JSONObject item = new JSONObject();
				Mode_item_f_b_c cartItem = ShoppingCart.getInstance().getItem(i);
				// A line without an inventory id is still sent, just without the iInventoryID key.
				if (!cartItem.getInventoryId().equals("")) {
					item.put("iInventoryID", cartItem.getInventoryId());
				}
				// 如果输入框内容为空
				if (cartItem.getQuantity().equals("")) {
					// Returning "" rather than a partial array lets buildParams ask the user to
					// fill in the blank quantity or price.
					return "";
				}
				if (cartItem.getPrice().equals("")) {
					return "";
				}
				item.put("iQuantity", cartItem.getQuantity());
				item.put("cUnitName", cartItem.getUnitName());
				item.put("cLevel", cartItem.getLevel());
				item.put("iPrice", cartItem.getPrice());
				items.put(item);

			}

			// Putting the array into an object and reading it back with getString gives its text
			// form, for example [{"iQuantity":"2","iPrice":"5",...}].
			push.put("json", items);
			json = push.getString("json");

		} catch (Exception e) {
			// After a JSON error, json stays "", so buildParams treats it like a blank field.
			e.printStackTrace();
		}

		LogUtil.logDebug(logTag, json);

		return json;
	}

	/**
	 * Set after a successful save; together with savedOrderId it switches buildParams to the short
	 * request that carries only the id.
	 */
	boolean saved = false;

	/**
	 * Returns null after a toast when the address, arrival date, contact name, phone or
	 * salesperson is empty, checked in that order.
	 */
	HashMap buildParams(String type) {
		HashMap params = new HashMap();
		// 获取输入框的内容
		receiveAddress = inputOne.getText().toString();
		arrivalDate = dateText.getText().toString();
		contactName = inputTwo.getText().toString();
		contactPhone = inputThree.getText().toString();
		if (receiveAddress.equals("")) {
			Toast.makeText(context, "请输入地址!", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (arrivalDate.equals("")) {
			Toast.makeText(context, "请输入到货日期！", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (contactName.equals("")) {
			Toast.makeText(context, "请输入联系人！", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (contactPhone.equals("")) {
			Toast.makeText(context, "请输入联系人电话！", Toast.LENGTH_SHORT).show();
			return null;
		}
		// 这里加一个判断，如果没有选择业务员就提示用户选择业务员。
		if (personId.equals("")) {
			Toast.makeText(context, "请选择需要联系的业务员", Toast.LENGTH_SHORT).show();
			return null;
		}
		memo = inputFour.getText().toString();

		if (params.size() != 0) {
			params.clear();
		}

		params.put("token", prefs.getString("user_token", ""));
		// 如果保存成功就发送id，否则不发送
		if (!savedOrderId.equals("") && saved && type.equals("2")) {
			params.put("orderID", savedOrderId);
			params.put("iStates", type);
		} else {

			params.put("iVenID", orderNumber);
			params.put("iStates", type);
			params.put("cReceiveAddress", receiveAddress);// 地址
			params.put("cFactoryPerson", contactName);// 联系人
			params.put("cFactoryPersonPhoneNo", contactPhone);// 电话
			params.put("iVenPersonID", personId);// per_id

			params.put("cMemo", memo);
			params.put("iCreateID", prefs.getString("user_cUserID", ""));

			// The picked date gets a midnight time, so the field carries a full date-time.
			params.put("arrivalDate", arrivalDate + " 00:00:00");
			// buildJsonItems runs twice: once to check for blank fields and again to produce the
			// value that is sent.
			if (buildJsonItems().equals("")) {
				Toast.makeText(context, "单价或数量不能为空！", Toast.LENGTH_SHORT).show();
				return null;
			}
			params.put("json", buildJsonItems());
		}

		return params;

	}

	// 显示状态提示语
	void showToast(String text) {
		toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	// 发送订单结果
	@Override
	public void onValueReceived(String result) {
		// Success is matched on the exact reply text; anything else shows a generic system error
		// and keeps the screen open.
		if (result.equals("发送成功")) {
			showToast("发送成功！");
			finish();
		} else {
			Toast.makeText(context, "系统异常！", Toast.LENGTH_SHORT).show();
		}
	}

	// 获取供应商列表
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 12 is the vendor picker result. Only a changed vendor id clears the chosen
		// salesperson, so a salesperson picked for the previous vendor is not kept.
		if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
			String cname = data.getStringExtra("cVenName");
			String id = data.getStringExtra("iVenID");
			if (!orderNumber.equals(id)) {
				orderNumber = id;
				if (!selectedId.equals(cname)) {
					selectedId = cname;
				}
				personId = "";
				userName = "";
			}
			// The adapter is rebuilt over the cart's items, so the list shows the cart's current
			// state after returning.
			adapter = new EditableItemAdapter(this,
					ShoppingCart.getInstance().getItems(), getOrderNo());
			orderList.setAdapter(adapter);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);

		// 获取供应商name和id
		selectedId = getIntent().getStringExtra("cVenName");
		// 获取供应商name和id
		orderNumber = getIntent().getStringExtra("iVenID");
		// 绑定数据并同步数量总计
		adapter = new EditableItemAdapter(this,
				ShoppingCart.getInstance().getItems(), getOrderNo());
		orderList.setAdapter(adapter);
		// 绑定按钮监听事件
		bindClicks();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the shared cart when the screen is destroyed, so the next order starts without
		// these lines.
		ShoppingCart.getInstance().clearItems();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume, including the first one after onCreate, so the header text follows
		// any change of vendor or salesperson.
		updateDateText();

	}

}
