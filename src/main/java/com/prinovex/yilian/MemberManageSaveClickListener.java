/*
 * Validates the add-member form and posts the new system user, with its role, to the server
 * through a BaseResultTask. Name and mobile are copied into the activity's fields before the
 * checks, while roleNo is read from the activity as already set.
 */
package com.prinovex.yilian;

import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.BaseResultTask;

import java.util.HashMap;

class MemberManageSaveClickListener implements View.OnClickListener {
	final MemberManage_AddActivity activity;
	
	MemberManageSaveClickListener(MemberManage_AddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.userName = activity.inputName.getText().toString();
		activity.mobile = activity.inputCode.getText().toString();
		if (activity.userName.equals("")) {
			Toast.makeText(activity, "请输入姓名！", Toast.LENGTH_SHORT).show();
		} else if (activity.mobile.equals("")) {
			Toast.makeText(activity, "请输入手机号！", Toast.LENGTH_SHORT).show();
		} else if (activity.mobile.length() != 11) {
			Toast.makeText(activity, "手机号格式错误，请修改！", Toast.LENGTH_SHORT).show();
		} else if (activity.roleNo.equals("")) {
			Toast.makeText(activity, "请选择角色！", Toast.LENGTH_SHORT).show();
		} else {
			activity.requestTask = new BaseResultTask(activity, "POST", activity, activity.progressDialog);
			activity.requestTask.setEndpoint("yum/sysUser/addSysUser");
			activity.requestTask.execute(new HashMap[]{new UserRequestParams(activity).roleUserParams(activity.roleNo, activity.userName, activity.mobile)});
		}
	}
}
