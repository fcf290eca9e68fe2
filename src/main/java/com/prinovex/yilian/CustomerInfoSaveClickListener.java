/*
 * Validates the customer edit form and, when every field is filled, posts the customer's changes
 * to the server through a BaseResultTask. Checks run in a fixed order (company name, contact,
 * phone, type). Only the first empty field found is reported, by a short toast, and in that case
 * no request is sent.
 */
package com.prinovex.yilian;

import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.BaseResultTask;

import java.util.HashMap;

class CustomerInfoSaveClickListener implements View.OnClickListener {
	final CustomerInfoActivity activity;
	
	CustomerInfoSaveClickListener(CustomerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		String name = activity.inputName.getText().toString();
		String phone = activity.inputCode.getText().toString();
		String companyName = activity.nameInput.getText().toString();
		String typeName = activity.typeText.getText().toString();
		if (companyName.equals("")) {
			Toast.makeText(activity, "请输入企业名称！", Toast.LENGTH_SHORT).show();
		} else if (name.equals("")) {
			Toast.makeText(activity, "请输入联系人！", Toast.LENGTH_SHORT).show();
		} else if (phone.equals("")) {
			Toast.makeText(activity, "请输入手机号！", Toast.LENGTH_SHORT).show();
		} else if (typeName.equals("")) {
			Toast.makeText(activity, "请选择类别！", Toast.LENGTH_SHORT).show();
		} else {
			// The activity is passed both as the context and as the callback that receives the
			// result, along with its progress dialog; a new task is built on each valid click.
			activity.request = new BaseResultTask(activity, "POST", activity, activity.progressDialog);
			activity.request.setEndpoint("yum/customer/addSC");
			activity.request.execute(new HashMap[]{new UserRequestParams(activity).customerUpdateParams(activity.customerId, typeName, companyName, name, phone)});
		}
	}
	
}
