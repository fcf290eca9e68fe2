/*
 * Stand-in for the Hyphenate chat UI's user profile manager: keeps the current user's nickname.
 */
package com.hyphenate.chatuidemo;

import com.hyphenate.chat.EMClient;

public class UserProfileManager {
	private String nickName;

	public void asyncGetCurrentUserInfo() {
	}

	public boolean updateCurrentUserNickName(String nick) {
		nickName = nick;
		return EMClient.getInstance().updateCurrentUserNick(nick);
	}

	public String getCurrentUserNickName() {
		return nickName;
	}
}
