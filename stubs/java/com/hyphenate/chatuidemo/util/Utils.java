/*
 * Stand-in for the Hyphenate chat UI's Utils: caches a chat peer's nickname and avatar in the
 * chat UI's preferences.
 */
package com.hyphenate.chatuidemo.util;

import android.content.Context;

public class Utils {
	public static void SaveDataToCache(Context context, String username, String nickname, String avatar) {
		context.getSharedPreferences("chat_user_cache", Context.MODE_PRIVATE).edit()
				.putString(username + "_nick", nickname).putString(username + "_avatar", avatar).apply();
	}
}
