/*
 * Screen for adding a member, built on a shared add-form parent that supplies the title, picker
 * row, type text and submit button. The picker row and submit button get listeners that hold this
 * activity. The member picker's reply arrives under request code 2: its comma-joined names fill
 * the type text, and its role numbers are kept in roleNo. Any string reply from the server is
 * toasted and the screen closes. Page start/end and pause/resume are reported to the analytics
 * agent.
 */
package com.prinovex.yilian;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.customView.Parent_Add_Activity;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

public class MemberManage_AddActivity extends Parent_Add_Activity implements StringResultCallback{

	private final String tag = "MemberManage_AddActivity";
	
	BaseResultTask requestTask;
	
	String roleNo="";
	String userName="";
	String mobile="";
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the picker's reply (code 2) is handled. A cancelled pick keeps the earlier choice.
		if (requestCode ==2) {

			LogUtil.logDebug("AAA", "onActivityResult");
			
			switch (resultCode) {
			// On RESULT_OK the picker always attaches an Intent, so data is not null here.
			case RESULT_OK:
				String name = data.getStringExtra("cRoleName");
				roleNo = data.getStringExtra("cRoleNo");
				typeText.setText(name);
				LogUtil.logDebug("AAA", "cRoleNo---"+roleNo);
				LogUtil.logDebug("AAA", "tv_Type_Content---"+typeText.getText().toString());
				break;
			default:
				break;

			}
		}
	}

	@Override
	public void onStringResult(String content) {

		Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
		
		// The screen closes whatever the reply says, whether it is a success message or error
		// text.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		
		super.onCreate(savedInstanceState);
		
		showTitle("添加人员");
		
		pickerLayout.setOnClickListener(new MemberManageChooseClickListener(this));
		submitButton.setOnClickListener(new MemberManageSaveClickListener(this));
		
	}

	@Override
	protected void onPause() {
		super.onPause();
       	// Paired with onPageStart in onResume so the analytics agent can time this page.
       	MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}
	
	
}
