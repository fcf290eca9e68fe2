/*
 * Handles the warehouse form's save button. It copies the four text fields into the activity's wh*
 * strings and checks them together with whType. Only when every one is filled does it post them,
 * with whId, to yum/warehouse/addWS. The activity is passed as the callback, so the reply reaches
 * its onStringResult.
 */
package com.prinovex.yilian.work_table_activity.warehouse_setting;

import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.net.BaseResultTask;

import java.util.HashMap;

class WareHouseSaveClickListener implements View.OnClickListener {
	final Add_WareHouse_Activity activity;

	WareHouseSaveClickListener(Add_WareHouse_Activity add_warehouse_activity) {
		activity = add_warehouse_activity;
	}

	@Override
	public void onClick(View view) {
		activity.whName = activity.nameInput.getText().toString();
		activity.whAddress = activity.addressInput.getText().toString();
		activity.whPhone = activity.phoneInput.getText().toString();
		activity.whPerson = activity.personInput.getText().toString();
		// The checks stop at the first empty value, so each tap shows one prompt. For example, an
		// empty name plus an empty address reports only the name.
		if (activity.whName.equals(""))
			Toast.makeText(activity.context, "请输入仓库名称！", Toast.LENGTH_SHORT)
					.show();
		else if (activity.whType.equals(""))
			Toast.makeText(activity.context, "请选择添加仓库的类型！",
					Toast.LENGTH_SHORT).show();
		else if (activity.whAddress.equals(""))
			Toast.makeText(activity.context, "请输入仓库地址！",
					Toast.LENGTH_SHORT).show();
		else if (activity.whPhone.equals(""))
			Toast.makeText(activity.context, "请输入联系人电话！",
					Toast.LENGTH_SHORT).show();
		else if (activity.whPerson.equals(""))
			Toast.makeText(activity.context, "请输入联系人姓名！",
					Toast.LENGTH_SHORT).show();

		else {
			// The activity's progressDialog is handed to the task, and a new task is made on each
			// valid save.
			activity.task = new BaseResultTask(activity, "POST", activity,
					activity.progressDialog);
			activity.task.setEndpoint("yum/warehouse/addWS");
			HashMap params = (new ErpRequestParams(activity))
					.warehouseSaveParams(activity.whName, activity.whType,
							activity.whPerson, activity.whPhone,
							activity.whAddress, activity.whId);
			activity.task.execute(params);
		}
		
	}

}
