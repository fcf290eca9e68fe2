/*
 * Stand-in for the Hyphenate chat UI's user profile manager: passes the current user's
 * nickname on to the chat client.
 */
package com.hyphenate.chatuidemo;

import com.hyphenate.chat.EMClient;

public class UserProfileManager {
	public void asyncGetCurrentUserInfo() {
	}

	public boolean updateCurrentUserNickName(String nick) {
		return EMClient.getInstance().updateCurrentUserNick(nick);
	}
}
