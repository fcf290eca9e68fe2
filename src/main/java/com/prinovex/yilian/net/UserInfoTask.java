/*
 * Fetches user info from a fixed endpoint. When code is "0", it reads the data object into one
 * UserInfo and copies the icon, name, company and role fields out for the listener. onPostExecute
 * passes these values on as they stand, even when the request failed.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据用户查询用户信息
 */
public class UserInfoTask extends BaseTask {
	List users = new ArrayList<UserInfo>();
	/**
	 * Every field starts non-null, so after a failed request the listener still runs and gets
	 * empty strings and an empty list.
	 */
	String message = "";
	String userIcon = "";
	String userName = "";
	String company = "";
	String roleNo = "";
	String roleName = "";
	private UserInfoListener listener;

	public UserInfoTask(Activity activity, String method, UserInfoListener listener, ProgressDialog dialog) {
		super(activity, method, dialog);
		this.listener = listener;
	}

	@Override
	public String getEndpoint() {
		return "yum/sysUser/getUserInfo";
	}

	@Override
	protected Object parseResult(String json) {
		return parseJson(json);
	}

	protected void deliver(String result) {
		if (listener != null && message != null && users != null && userIcon != null && userName != null && company != null && roleNo != null)
			listener.onUserInfoLoaded(message, users, userIcon, userName, company, roleNo, roleName);
	}

	/**
	 * A missing required key throws JSONException and skips adding the user, while fields already
	 * read keep their new values; if cEasemobName is missing, userName, company, roleNo and
	 * userIcon are set but users stays empty.
	 */
	protected String parseJson(String json) {
		LogUtil.logDebug("MePerDataTask", "analysisResult--------" + json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			message = jsonObj.getString("message");
			String code = jsonObj.getString("code");

			if (code.equals("0")) {
				String jsonStr = jsonObj.getString("data");
				JSONObject obj = new JSONObject(jsonStr);
				String cUserID = obj.getString("cUserID");
				userName = obj.getString("cUserName");
				String cMobileNo = obj.getString("cMobileNo");
				String cPassWord = obj.getString("cPassWord");
				String cEmail = obj.getString("cEmail");
				String cTel = obj.getString("cTel");
				String cAddress = obj.getString("cAddress");
				company = obj.getString("cCompany");
				roleNo = obj.getString("cRoleNo");

				// Only cRoleName is optional; without it roleName stays "".
				if (obj.has("cRoleName"))
					roleName = obj.getString("cRoleName");
				int bAudit = obj.getInt("bAudit");
				int bStop = obj.getInt("bStop");
				int star = obj.getInt("star");

				userIcon = obj.getString("cUserIcon");

				String cEasemobName = obj.getString("cEasemobName");
				String cEasemobPassword = obj.getString("cEasemobPassword");

				// roleName is not passed to UserInfo, and the two cEasemob values are applied
				// afterwards through setters.
				UserInfo info = new UserInfo(cUserID, userName, cMobileNo, cPassWord, cEmail, cTel, cAddress, company, roleNo, bAudit, bStop, star,
						userIcon);
				info.setEasemobName(cEasemobName);
				info.setEasemobPassword(cEasemobPassword);

				// data is a single object, so at most one user is added per run.
				users.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		deliver((String) result);
	}
}
