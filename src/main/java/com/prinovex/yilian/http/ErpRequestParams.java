/*
 * Builds request parameter maps for ERP server calls, starting from a login token read from the
 * "userdata" shared preferences. Every builder method writes into the one HashMap held by the
 * instance and returns that same map, so keys from earlier calls on the same object stay unless
 * overwritten. Most builders first call refreshUserId, which rereads the stored user id and writes
 * it as cUserID; applyVerifyParams calls setCreateId instead, which writes iCreateID. A fresh
 * instance gives a map holding only the token plus one builder's keys.
 */
package com.prinovex.yilian.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinovex.yilian.util.LogUtil;

import java.util.HashMap;

public class ErpRequestParams {
	/**
	 * Last user id read by refreshUserId or setCreateId; null until one of them has run on this
	 * instance.
	 */
	String userId;
	HashMap params;
	SharedPreferences prefs;



	/**
	 * Mode 0 is Context.MODE_PRIVATE. The token key is added only when a non-empty token is
	 * stored, so with no saved login the map starts empty.
	 */
	public ErpRequestParams(Context context)
	{
		prefs= context.getSharedPreferences("userdata", 0);
		String token=prefs.getString("user_token", "");
		params=new HashMap<String, String>();
		if (!token.equals(""))
			params.put("token",token);
	}

	/**
	 * Returns the live map, not a copy, so changes made by the caller show up in later builder
	 * results.
	 */
	public HashMap getParams()
	{
		return params;
	}

	public HashMap vendorIdParams(String vendorId)
	{
		params.put("iVenID",vendorId);
		return params;}

	/**
	 * No user id is added here, so a fresh map carries only the token, if any, plus the
	 * credentials.
	 */
	public HashMap loginParams(String username,String pwd)
	{
		params.put("username",username);
		params.put("password",pwd);
		return params;

	}

	public HashMap updateNoteParams(String id,String note,String type)
	{
		refreshUserId();
		params.put("ID",id);
		params.put("cNote",note);
		params.put("type",type);

		return params;
	}



	public HashMap warehouseListParams(String type,String pageSize,String pageNo,String keyword)
	{
		refreshUserId();
		params.put("iWhID", type);
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);
		params.put("name", keyword);
		return params;
	}

	/* 保存仓库信息 */
	public  HashMap warehouseSaveParams(String name,String type,String person,String phone,String add,String id)
	{
		refreshUserId();
		params.put("cWhName",name);
		params.put("cWhType",type);
		params.put("cPerson",person);
		params.put("cTelePhone",phone);
		params.put("cAddress",add);
		// iWhID is sent only for a non-empty id; an empty id leaves any iWhID written earlier on
		// this instance in place, and a null id throws NullPointerException.
		if (!id.equals(""))
			params.put("iWhID",id);
		return params;
	}

	/* 修改审核信息 */
	public HashMap applyVerifyParams(String applyId,String memo,String note,String ver_id,String l_id,String states,String json)
	{
		// applyID and cNote are skipped when empty, while memo, verify id, library id, states and
		// json are always written, even when null.
		setCreateId();
		if (! applyId.equals(""))
			params.put("applyID",applyId);//申请单ID
		if (!note.equals(""))
			params.put("cNote",note);
		params.put("cMemo",memo);//理由
		params.put("iVerifyID",ver_id);
		params.put("iLibraryID",l_id);//申请单仓库ID（被申请单）
		params.put("iStates",states);
		params.put("json",json);
		return params;
	}

	/* 获取当前用户ID参数 */
	public HashMap currentParams()
	{
		refreshUserId();
		return params;
	}

	/*  单一数值params*/
	public HashMap idParams(String val)
	{
		refreshUserId();
		params.put("ID",val);
		return params;
	}


	/*  供应商 搜索参数*/
	public HashMap vendorSearchParams(String infoId,String keyword)
	{
		refreshUserId();
		params.put("iVenID",infoId);
		params.put("search", keyword);
		LogUtil.logDebug("tag", "-----------" + userId);
		LogUtil.logDebug("tag", "-----------" + infoId);
		LogUtil.logDebug("tag", "-----------" + keyword);
		return params;
	}


	/*   type/note */
	public HashMap applyTypeParams(String applyID,String type,String note)
	{
		refreshUserId();
		params.put("applyID",applyID);
		params.put("cNote",note);
		params.put("type",type);
		return params;
	}



	/*  客户 */
	public HashMap  userParams(String infoId )
	{
		params.put("cUserID", infoId);
		return params;
	}


	/*  消息 */
	public HashMap  contentParams(String content,String title )
	{
		refreshUserId();
		params.put("content", content);
		params.put("title", title);
		return params;
	}

	/*  id  type  note */
	public HashMap  idTypeNoteParams(String id,String type ,String note)
	{
		refreshUserId();
		params.put("ID", id);
		// type and note are optional: an empty string leaves the key out, while ID is always
		// written.
		if (!type.equals(""))
			params.put("type", type);
		if (!note.equals(""))
			params.put("cNote", note);
		return params;
	}



	/**
	 * Rereads user_cUserID on every call, so a changed login takes effect; a missing value is sent
	 * as an empty cUserID.
	 */
	public void refreshUserId() {
		userId=prefs.getString("user_cUserID", "");
		params.put("cUserID",userId);//用户ID
	}


	/*  搜索参数*/
	public HashMap searchParams(String keyword)
	{
		refreshUserId();
		params.put("search", keyword);
		LogUtil.logDebug("tag", "-----------" + userId);
		LogUtil.logDebug("tag", "-----------" + keyword);
		return params;

	}
	/*  审核状态、搜索参数*/
	public HashMap statesSearchParams(String states,String keyword)
	{
		refreshUserId();
		params.put("iStates", states);//审核状态
		params.put("search", keyword);
		LogUtil.logDebug("tag", "-----------" + userId);
		LogUtil.logDebug("tag", "-----------" + keyword);
		return params;

	}

	/*  分页、搜索*/
	public HashMap  pagedSearchParams(String pageSize ,String pageNo ,String keyword)
	{
		// Does not refresh the user id, so cUserID is present only if an earlier call on this
		// instance wrote it, and the logged userId may be null.
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);
		params.put("search", keyword);
		LogUtil.logDebug("tag", "-----------" + userId);
		return params;

	}


	/**
	 * Same lookup as refreshUserId, but stored under iCreateID; any cUserID already in the map is
	 * left unchanged.
	 */
	void setCreateId()
	{
		userId=prefs.getString("user_cUserID", "");
		params.put("iCreateID", userId);
	}

	public HashMap warehouseTypeParams(String type)
	{
		refreshUserId();
		params.put("iWhType", type);
		LogUtil.logDebug("tag", "-----------" + userId);
		LogUtil.logDebug("tag", "-----------" + type);
		return params;
	}

	public  HashMap classFactoryParams(String classId,String factoryId)
	{
		// No user id is added for this lookup.
		params.put("iInvClassID", classId);
		params.put("iFactoryID", factoryId);
		return params;
	}
	public HashMap warehouseIdParams(String whId)
	{
		refreshUserId();
		params.put("iWhID", whId);
		LogUtil.logDebug("tag", "-----------" + userId);
		LogUtil.logDebug("tag", "-----------" + whId);
		return params;
	}

	/*   删除 params */
	public HashMap deleteParams(String url,String id)
	{
		// The id key depends on the endpoint path: "ID" for vendor deletion, "orderID" for
		// purchase orders and "applyID" for picking applications. For example,
		// "yum/puOrder/deleteOrder" with id "7" puts orderID=7. Any other path adds nothing.
		switch (url) {
			//供应商
			case "yum/vendorStatement/deleteVendor":
				params.put("ID",id);//供应商ID
				break;

				 //采购管理
			case "yum/puOrder/deleteOrder":
				params.put("orderID",id);
				break;

				 //领用管理
			case "yum/pickingApply/deletePicking":
				params.put("applyID",id);
				break;




		}

		return params;
	}

	public HashMap applyIdParams(String applyId)
	{
		refreshUserId();
		params.put("applyID", applyId);
		LogUtil.logDebug("tag", "-----------" + userId);
		LogUtil.logDebug("tag", "-----------" + applyId);
		return params;
	}



}
