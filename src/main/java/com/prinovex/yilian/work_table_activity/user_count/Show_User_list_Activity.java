/*
 * Lists registered users from yum/sysUser/getRegList, labelled by user name, on top of the shared
 * list activity. Unlike the factory and vendor screens, it supplies its own request parameters
 * through buildParams. It also sets requesting before the base onCreate runs.
 */
package com.prinovex.yilian.work_table_activity.user_count;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.all_Fragment.character.Base_System_List_Activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.mode.Base_System_Item;

import java.util.HashMap;

public class Show_User_list_Activity extends Base_System_List_Activity {
	private final String logTag = "Show_Supply_List_Activity";

	@Override
	protected String getItemLabel(Base_System_Item item) {
		return item.getUserName();
	}
	
	@Override
	public HashMap buildParams()
	{
		// These parameters come from ErpRequestParams.currentParams and replace whatever the base
		// class would build.
		return new ErpRequestParams(activity).currentParams();
	}

	@Override
	protected String getApiPath() {
		return "yum/sysUser/getRegList";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This is set before super.onCreate, so the base class already sees requesting as true
		// during its own setup.
		requesting = true;
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onPause() { 
		super.onPause(); 
		MobclickAgent.onPageEnd("Show_User_list_Activity");
		MobclickAgent.onPause(this);
	} 

	@Override
	protected void onResume() { 
		super.onResume(); 
		MobclickAgent.onPageStart("Show_User_list_Activity");
		MobclickAgent.onResume(this);
	} 
}
