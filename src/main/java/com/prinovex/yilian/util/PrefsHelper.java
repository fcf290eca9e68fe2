/*
 * Wraps one private SharedPreferences file, named after the package plus "_preferences", and
 * stores the login name and password; each read defaults to an empty string. getInstance keeps a
 * single shared helper, created from the first Context it is given.
 */
package com.prinovex.yilian.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	private static PrefsHelper instance = null;
	private SharedPreferences prefs;
	private String prefsName = "";

	public PrefsHelper(Context context) {
		prefsName = context.getPackageName() + "_preferences";
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	/**
	 * Later calls ignore their context argument. The constructor is public, so separate instances
	 * can still be created.
	 */
	public static synchronized PrefsHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsHelper(context);
		}
		return instance;
	}

	public String getLoginName(){
		return prefs.getString("loginName", "");
	}

	public void setLoginName(String loginName){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loginName", loginName);
		// commit writes synchronously and blocks the caller until the value is stored.
		editor.commit();
	}

	public String getPassword(){
		return prefs.getString("password", "");
	}

	public void setPassword(String password){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("password", password);
		editor.commit();
	}
}
