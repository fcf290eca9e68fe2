/*
 * Lists the vendors returned by yum/sysVendor/vendorListApp on top of the shared list activity,
 * labelling each row with the item's vendor name. onResume and onPause bracket the screen as an
 * analytics page.
 */
package com.prinovex.yilian.work_table_activity.user_count;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.all_Fragment.character.Base_System_List_Activity;
import com.prinovex.yilian.mode.Base_System_Item;

public class Show_Supply_List_Activity extends Base_System_List_Activity {
	private final String logTag = "Show_Supply_List_Activity";
	
	

	@Override
	protected String getItemLabel(Base_System_Item item) {
		return item.getVendorName();
	}

	@Override
	protected String getApiPath() {
		// Relative endpoint that the base list activity requests to load this screen's rows.
		return "yum/sysVendor/vendorListApp";
	}
	
	@Override
	protected void onPause() { 
		super.onPause(); 
		MobclickAgent.onPageEnd("Show_Supply_List_Activity");
		MobclickAgent.onPause(this);
	} 

	@Override
	protected void onResume() { 
		super.onResume(); 
		MobclickAgent.onPageStart("Show_Supply_List_Activity");
		MobclickAgent.onResume(this);
	} 

	
}
