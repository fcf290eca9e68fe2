/*
 * Stand-in for the Hyphenate chat UI's DemoHelper: only the members the app calls. Chat is an
 * outside service that is not rebuilt here: logout logs the chat client out and answers success.
 */
package com.hyphenate.chatuidemo;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

public class DemoHelper {
	private static final DemoHelper INSTANCE = new DemoHelper();

	private final Notifier notifier = new Notifier();
	private final UserProfileManager profileManager = new UserProfileManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static DemoHelper getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
	}

	public void setCurrentUserName(String name) {
	}

	/**
	 * Ignores unbindDeviceToken and answers at once on the calling thread, while the demo's helper
	 * passes both to the SDK's asynchronous logout.
	 */
	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		EMClient.getInstance().logout();
		if (callback != null) {
			callback.onSuccess();
		}
	}

	public void pushActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(0, activity);
		}
	}

	public void popActivity(Activity activity) {
		activities.remove(activity);
	}

	public Notifier getNotifier() {
		return notifier;
	}

	public UserProfileManager getUserProfileManager() {
		return profileManager;
	}
}
