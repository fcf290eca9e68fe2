/*
 * Builds request parameter maps for user, customer and messaging calls, starting with the token
 * from the "userdata" shared preferences. All builders put keys into the one HashMap held by the
 * instance and return that map, so keys from earlier calls on the same object remain unless
 * overwritten. Most builders reread user_cUserID from preferences on each call and write it as
 * cUserID. A few write a cUserID passed in by the caller, and imageTitleParams and dataParams
 * write none.
 */
package com.prinovex.yilian.http;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class UserRequestParams {
 HashMap params;
 SharedPreferences prefs;
	/**
	 * getParams and getParamsOnly both return the live map itself, not a copy.
	 */
	public HashMap getParams() {
		return params;
	}

	/**
	 * The token key is always present, holding an empty string when no token is stored.
	 */
	public UserRequestParams(Context context) {

		prefs= context.getSharedPreferences("userdata", 0);
		 params=new HashMap<String, String>();

		params.put("token", prefs.getString("user_token",""));

	}

	public HashMap getParamsOnly()  {

		return params;
	}


    /* params 用户  token */
	public HashMap userParamsDefault()  {
		// A missing stored id is sent as an empty cUserID.
		params.put("cUserID", prefs.getString("user_cUserID",""));

		return params;
	}

	/* params 用户 token id */
	public HashMap userIdWithIdParams(String ID)  {

		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("ID", ID);
		return params;
	}

	/* params 用户 cUserID value */
	public HashMap userIdValueParams(String userId)  {

		// Uses the caller's id instead of the stored one, overwriting any cUserID an earlier
		// builder wrote on this instance.
		params.put("cUserID",userId);
		return params;
	}

	/* params  cUserID  bStop */
	public HashMap userBlockParams(String userId,String bStop)
	{
		params.put("cUserID",userId);
		params.put("bStop",bStop);
		return params;

	}

	/* 发送消息参数 */
 	public HashMap imageTitleParams(String imageUrl,String title,String content) {
		params.put("cImg",imageUrl);
		params.put("cTitle",title);
		// The sender is the stored user id under iSendID; no cUserID key is written by this
		// method.
		params.put("iSendID",prefs.getString("user_cUserID",""));//我
		params.put("cContent",content);
		return params;
	}

	/*  客户  创建  参数 */
	public HashMap  customerCreateParams  (String type,String name,String person ,String tel )
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("cType", type);
		params.put("cCusName", name);
		params.put("cPerson", person);
		params.put("cTelePhone", tel);

		return params;
	}

	/*  客户  修改  参数 */
	public HashMap  customerUpdateParams  (String cusId,String  type,String name,String person ,String tel )
	{
		// Same keys as customerCreateParams, plus iCusID to pick the customer.
		params.put("iCusID", cusId);
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("cType", type);
		params.put("cCusName", name);
		params.put("cPerson", person);
		params.put("cTelePhone", tel);

		return params;
	}



	/*  用户配置 参数 */
	public HashMap  userProfileParams  (String name,String cUserIcon,String email ,String mobileNo,String tel,String address,String company )
	{
		// All seven values are written even when null, since HashMap accepts null values.
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("cUserName", name);
		params.put("cUserName", name);
		params.put("cUserIcon", cUserIcon);
		params.put("cEmail", email);
		params.put("cMobileNo", mobileNo);
		params.put("cTel", tel);
		params.put("cAddress", address);
		params.put("cCompany", company);
		return params;
	}

	/*  params id */
	public HashMap userIdOnlyParams()
	{


		params.put("cUserID", prefs.getString("user_cUserID",""));
		return params;

	}




	/*  params id  cUserId */
	public HashMap idUserIdParams(String id)
	{
		params.put("ID",id);
		params.put("cUserID", prefs.getString("user_cUserID",""));
		return params;

	}


	/*   params 用户 token  iStart */
	public HashMap startTimeParams(String token,String start )
	{

		// The first argument is stored as cUserID, not under a token key, and the stored user id
		// is not read.
		params.put("cUserID",token);
		params.put("iStart",start);
		return params;

	}

	/*  params roleNo cUserName cMobileNo   */
	public HashMap roleUserParams(String roleNo,String name,String mobile)
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("cRoleNo",roleNo);
		params.put("cUserName",name);
		params.put("cMobileNo",mobile);
		return params;
	}




	/*   userID */
	public HashMap userIdParams()

	{
		// userParamsDefault, userIdOnlyParams, userIdOnly, userIdOnlyParams2, userIdOnlyQuery,
		// userIdQuery, userIdFetch and userIdRefresh make this same single change to the map.
		params.put("cUserID",prefs.getString("user_cUserID",""));
        return  params;
	}


	/*  params  cUserID  json */
	public HashMap jsonParams(String json)
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("json", json );
		return params;

	}

	/*  搜索 状态 params */
	public HashMap stateSearchParams(String keyword,String states)
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("iStates", states);//编码
		params.put("search", keyword);//关键字


		return params;
	}


	/*  日期  类型 id params */
	public HashMap  timeRangeParams(String startTime,String endTime,String customId)
	{
		// Argument order is start, end, then customer id, while the keys written are customID,
		// startTime and endTime.
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("customID", customId);//编码
		params.put("startTime", startTime );
		params.put("endTime", endTime );
		return params;
	}


	/*  data  */
	public HashMap  dataParams(String data )
	{
		// Adds no user id, so a fresh map holds just the token and data.
		params.put("data", data);
		return params;
	}

	/*  content  tel */
	public HashMap  contentTelParams(String content,String tel )
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("content", content);
		params.put("tel", tel);
		return params;
	}


	/*    用户   */
	public HashMap  userIdOnly()
	{


		params.put("cUserID", prefs.getString("user_cUserID",""));
		return params;

	}



	/*  消息  cUserID  ID  isAgree  */
	public HashMap  agreeParams(String id,String isAgree )
	{
		// isAgree is passed through as a string, with no check on its value.
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("ID", id);
		params.put("isAgree", isAgree );
		return params;

	}

	/*    用户 token  */
	public HashMap  userIdOnlyParams2()
	{


		params.put("cUserID", prefs.getString("user_cUserID",""));
		return params;

	}

	/*    cUserID  value  */
	public HashMap  userIdValue(String cUserID)
	{


		params.put("cUserID", cUserID);
		return params;

	}




	/*  分页  cUserID  pageSize  pageNo  */
	public HashMap  pagedParams(String pageSize,String pageNo  )
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		// Page values are passed through as strings, without any range check.
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo );
		return params;

	}


	/*  搜索 cUserID  search  */
	public HashMap  searchParamsUser(String search )
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("search", search );
		return params;
	}


	/* 修改 ID type */
	public HashMap  typeParams(String id,String type )
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("ID", id );
		params.put("type", type );
		return params;
	}

	/*  获取当前账户数据 */
	public HashMap  userIdOnlyQuery()
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		return params;
	}

	public HashMap  customerParams(String iCusID )
	{
		// The stored user id and the caller's iCusID are both sent.
		params.put("cUserID", prefs.getString("user_cUserID",""));
		params.put("iCusID", iCusID );
		return params;
	}



	public HashMap  userIdQuery()
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		return params;
	}

	public HashMap  userIdFetch()
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		return params;
	}

	public HashMap  userIdRefresh()
	{
		params.put("cUserID", prefs.getString("user_cUserID",""));
		return params;
	}



}
