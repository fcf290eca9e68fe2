/*
 * Stand-in for the JPush push SDK's JPushInterface: only the members the app calls.
 * Push is an outside service that is not rebuilt here: setting an alias answers 0 (success)
 * and remembers it, so the app can read back what it set.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

	private static String alias;

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void setAliasAndTags(Context context, String newAlias, Set<String> tags, TagAliasCallback callback) {
		// The callback runs at once on the caller's thread, whereas the SDK reports the result
		// later.
		alias = newAlias;
		if (callback != null) {
			callback.gotResult(0, newAlias, tags);
		}
	}

	public static String getAlias() {
		return alias;
	}
}
