package com.prinovex.yilian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.chatuidemo.util.Utils;
import com.prinovex.yilian.http.RequestParams;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one contact's details. The "id" extra selects the contact, the reply is parsed into the
 * fields below, and then the views are filled.
 */
public class MailList_ContractInfoActivity extends Activity implements View.OnClickListener,StringResultCallback{

	ImageView avatarView,backButton;
	TextView titleView,mobileView,telView,emailView,addressView,roleView;
	TextView actionButton,chatButton;

	String userName="";
	String requestedId="";
	String userId="";
	String fullName="";
	String mobile="";
	String email="";
	String telephone="";
	String address="";
	String company="";
	String roleNo="";
	String auditFlag="";
	String stopFlag="";
	String star="";
	String iconUrl="";
	String easemobName="";
	String easemobPassword="";
	BaseResultTask requestTask;

	/**
	 * Runs after parseUserInfo. Fields the parse did not reach keep their earlier values, which
	 * start as "". Example: company "A" and roleNo "3" give "A - 3".
	 */
	void fillViews(){
		mobileView.setText(mobile);
		telView.setText(telephone);
		emailView.setText(email);
		addressView.setText(address);
		String roleLine = company+" - "+roleNo;
		roleView.setText(roleLine);
		CommonUtil.displayImage2(iconUrl, avatarView);
	}

	@Override
	public void onStringResult(String content) {

		LogUtil.logDebug("AAA", "MailList_ContractInfoActivity  content---"+content);
		parseUserInfo(content);
		fillViews();
	}
	
	/**
	 * getString throws on the first missing key. Fields after that key keep their old values, and
	 * the exception is only printed.
	 */
	void  parseUserInfo(String s){
		
		try {
			JSONObject jb = new JSONObject(s);
			userId = jb.getString("cUserID");
			fullName = jb.getString("cUserName");
			mobile = jb.getString("cMobileNo");
			email = jb.getString("cEmail");
			telephone = jb.getString("cTel");
			address = jb.getString("cAddress");
			company = jb.getString("cCompany");
			roleNo = jb.getString("cRoleNo");
			auditFlag = jb.getString("bAudit");
			stopFlag = jb.getString("bStop");
			star = jb.getString("star");
			iconUrl = jb.getString("cUserIcon");
			easemobName = jb.getString("cEasemobName");
			easemobPassword = jb.getString("cEasemobPassword");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.subtitle_backBtn:
			finish();
			break;
		case R.id.mail_list_contract_info_chat:
			// The chat screen gets easemobName as "userId", not the reply's cUserID. Before the
			// first reply arrives, easemobName is still "".
			Intent toChat = new Intent(this,ChatActivity.class);
			toChat.putExtra("userId", easemobName);
			toChat.putExtra("name", userName);
			// Caches easemobName with two empty strings before the chat screen starts.
			Utils.SaveDataToCache(this, easemobName, "", "");

			startActivity(toChat);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mail_list_contract_info);

		avatarView=(ImageView)findViewById(R.id.mail_list_contractInfo_userImg);
		backButton = (ImageView)findViewById(R.id.subtitle_backBtn);
		backButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.subtitle_txtv);
		chatButton = (TextView)findViewById(R.id.mail_list_contract_info_chat);
		chatButton.setOnClickListener(this);
		actionButton = (TextView)findViewById(R.id.mail_list_contract_info_addContract);
		actionButton.setOnClickListener(this);
		mobileView = (TextView)findViewById(R.id.mail_list_contractInfo_mobile);
		telView = (TextView)findViewById(R.id.mail_list_contractInfo_tel);
		emailView = (TextView)findViewById(R.id.mail_list_contractInfo_email);
		addressView = (TextView)findViewById(R.id.mail_list_contractInfo_address);
		roleView = (TextView)findViewById(R.id.mail_list_contractInfo_name);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// The title and requested id come from the starting intent's "name" and "id" extras.
		Intent i = this.getIntent();
		if (i!=null) {
			requestedId = i.getStringExtra("id");
			userName = i.getStringExtra("name");
			titleView.setText(userName);
		}
		// A new request is sent on every resume, so coming back to the screen refetches the
		// contact.
		requestTask = new BaseResultTask(this, "GET", this, null);
		requestTask.setEndpoint("yum/sysUser/getUserInfo");
		requestTask.execute(new HashMap[]{new RequestParams(this).userIdValueParams(requestedId)});
				
	}
	

}
