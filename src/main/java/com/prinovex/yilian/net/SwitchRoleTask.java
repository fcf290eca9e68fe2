/*
 * Sends a request to yum/sysRole/switchRole. switchRole takes cRoleNo and cRoleName from the first
 * map, drops cRoleName from the parameters sent, and passes the rest to the parent request. The
 * switch counts as done only when result is non-null and its password value is "0" afterwards.
 * onPostExecute then reports !switched with the saved number and name, provided both were present
 * in the map.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.Arrays;
import java.util.HashMap;

public class SwitchRoleTask extends BaseResultTask {
	boolean switched = false;
	String roleName;
	String roleNo;
	SwitchRoleListener listener;

	public SwitchRoleTask(Activity activity, String method, SwitchRoleListener listener, ProgressDialog dialog) {
		super(activity, method, dialog);
		this.listener = listener;
	}

	@Override
	protected Object request(HashMap[] params) {
		return switchRole(params);
	}

	@Override
	public String getEndpoint() {
		return "yum/sysRole/switchRole";
	}

	protected String switchRole(HashMap... params) {
		HashMap args = params[0];
		roleNo = (String) args.get("cRoleNo");
		roleName = (String) args.get("cRoleName");
		// remove changes the caller's map, so reusing that map for a later task leaves roleName
		// null, and that task delivers nothing.
		args.remove("cRoleName");
		String json = (String) super.request(args);
		// switched is computed only after the request call returns.
		switched = result != null && "0".equals(result.getPassword());

		return json;
	}

	@Override
	public void reportFailure() {
		if (result.isRemember())
			return;
		if (result.getPassword().equals("-1"))
			handler.sendEmptyMessage(4);
	}

	@Override
	protected void deliverResult(String json) {
		if (listener != null && roleName != null && roleNo != null)
			listener.onRoleSwitched(!switched, roleNo, roleName);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Goes straight to switchRole with the same HashMap[] copy BaseTask makes.
		return switchRole(Arrays.copyOf(params, params.length, HashMap[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
