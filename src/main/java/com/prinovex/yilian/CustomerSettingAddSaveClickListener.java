/*
 * Validates the new-customer form and posts it to the server with a BaseResultTask once all fields
 * are filled. Unlike the edit screen's save listener, it first writes the values it reads into the
 * activity's fields, so they stay on the activity whether or not validation passes. Empty fields
 * are checked in the order company name, contact, phone, type, and only the first one found is
 * reported by toast.
 */
package com.prinovex.yilian;

import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.BaseResultTask;

import java.util.HashMap;

class CustomerSettingAddSaveClickListener implements View.OnClickListener {
	final CustomerSettingAddActivity activity;
	
	CustomerSettingAddSaveClickListener(CustomerSettingAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.contactName = activity.inputName.getText().toString();
		activity.phone = activity.inputCode.getText().toString();
		activity.companyName = activity.nameInput.getText().toString();
		activity.typeName = activity.typeText.getText().toString();
		if (activity.companyName.equals("")) {
			Toast.makeText(activity, "请输入企业名称！", Toast.LENGTH_SHORT).show();
		} else if (activity.contactName.equals("")) {
			Toast.makeText(activity, "请输入联系人！", Toast.LENGTH_SHORT).show();
		} else if (activity.phone.equals("")) {
			Toast.makeText(activity, "请输入手机号！", Toast.LENGTH_SHORT).show();
		} else if (activity.typeName.equals("")) {
			Toast.makeText(activity, "请选择类别！", Toast.LENGTH_SHORT).show();
		} else {
			activity.request = new BaseResultTask(activity, "POST", activity, activity.progressDialog);
			activity.request.setEndpoint("yum/customer/addSC");
			// The create parameters carry no customer id, which is what separates this request
			// from the edit screen's request to the same endpoint.
			activity.request.execute(new HashMap[]{new UserRequestParams(activity).customerCreateParams(activity.typeName, activity.companyName, activity.contactName, activity.phone)});
		}
	}
	
}
