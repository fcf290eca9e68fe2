/*
 * Shows one contact's details and can open a chat with that contact. On each resume, the id and
 * name come from the launching intent and a GET to the user-info endpoint fetches the record. The
 * reply is parsed into string fields, and those fields are then copied into the views. The fields
 * are shared state: parseUserInfo must run before fillViews, and the chat button reads easemobName
 * from them. The back button finishes the screen, and any other click is ignored.
 */
package com.prinovex.yilian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class MailList_ContractInfoActivity extends Activity implements View.OnClickListener,StringResultCallback{

	ImageView avatarView,backButton;
	TextView titleView,mobileView,telView,emailView,addressView,roleView;
	TextView actionButton,chatButton;

	/**
	 * Name from the launching intent. It is shown as the title and passed to the chat screen as
	 * "name".
	 */
	String userName="";
	/**
	 * Id from the intent, sent as the user id of the info request.
	 */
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
	/**
	 * Chat account name taken from the reply's cEasemobName. It stays "" until a reply supplies
	 * it.
	 */
	String easemobName="";
	String easemobPassword="";
	BaseResultTask requestTask;

	/**
	 * Runs after parseUserInfo. Fields the reply did not give keep their earlier values, which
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
		// fillViews still runs after a parse failure and shows whatever values the fields already
		// held.
		fillViews();
	}
	
	/**
	 * A missing key keeps only its own field's old value. A reply that is no JSON object (a failure
	 * message) is shown as a toast.
	 */
	void  parseUserInfo(String s){
		
		try {
			JSONObject jb = new JSONObject(s);
			userId = jb.optString("cUserID", userId);
			fullName = jb.optString("cUserName", fullName);
			mobile = jb.optString("cMobileNo", mobile);
			email = jb.optString("cEmail", email);
			telephone = jb.optString("cTel", telephone);
			address = jb.optString("cAddress", address);
			company = jb.optString("cCompany", company);
			roleNo = jb.optString("cRoleNo", roleNo);
			auditFlag = jb.optString("bAudit", auditFlag);
			stopFlag = jb.optString("bStop", stopFlag);
			star = jb.optString("star", star);
			iconUrl = jb.optString("cUserIcon", iconUrl);
			easemobName = jb.optString("cEasemobName", easemobName);
			easemobPassword = jb.optString("cEasemobPassword", easemobPassword);
			
		} catch (JSONException e) {
			e.printStackTrace();
			// The raw reply text itself becomes the toast message.
			Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.subtitle_backBtn:
			finish();
			break;
		case R.id.mail_list_contract_info_chat:
			// The chat screen gets easemobName as "userId", not the reply's cUserID. Without one
			// (no reply yet, or a failed one) no chat opens.
			if (easemobName.equals(""))
				break;
			Intent toChat = new Intent(this,ChatActivity.class);
			toChat.putExtra("userId", easemobName);
			toChat.putExtra("name", userName);
			// The chat account name is cached with two empty values before the chat screen starts.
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
		// Views are looked up once here. onResume and fillViews rely on them already being set.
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
		
		Intent i = this.getIntent();
		// A missing extra yields null here, which replaces the "" default. The null is then used
		// as both the title and the request id.
		if (i!=null) {
			requestedId = i.getStringExtra("id");
			userName = i.getStringExtra("name");
			titleView.setText(userName);
		}
		// A new request is built on every resume, so coming back to this screen refetches the
		// record and redraws it.
		requestTask = new BaseResultTask(this, "GET", this, null);
		requestTask.setEndpoint("yum/sysUser/getUserInfo");
		requestTask.execute(new HashMap[]{new RequestParams(this).userIdValueParams(requestedId)});
				
	}
	

}
