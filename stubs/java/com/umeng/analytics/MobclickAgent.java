/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent: only the members the app calls.
 * Analytics is an outside service that is not rebuilt here, so every call records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void setDebugMode(boolean debug) {
	}

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
