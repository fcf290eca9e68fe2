/*
 * Stand-in for the Hyphenate chat SDK's EMClient. Chat is an outside service that is not
 * rebuilt here: a login with a name and a password succeeds, and the client remembers who is
 * logged in and under which nickname.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
	private static final EMClient INSTANCE = new EMClient();

	private final EMChatManager chatManager = new EMChatManager();
	private final EMGroupManager groupManager = new EMGroupManager();
	private final EMContactManager contactManager = new EMContactManager();
	private String currentUser;
	private String nickname;

	public static EMClient getInstance() {
		return INSTANCE;
	}

	/**
	 * Answers at once on the calling thread and checks no password, while the SDK asks the chat
	 * server and answers on another thread.
	 */
	public void login(String username, String password, EMCallBack callback) {
		if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
			callback.onError(1, "invalid user or password");
			return;
		}
		currentUser = username;
		callback.onSuccess();
	}

	public void logout() {
		currentUser = null;
		nickname = null;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public boolean updateCurrentUserNick(String nick) {
		if (currentUser == null) {
			return false;
		}
		nickname = nick;
		return true;
	}

	public EMChatManager chatManager() {
		return chatManager;
	}

	public EMGroupManager groupManager() {
		return groupManager;
	}

	public EMContactManager contactManager() {
		return contactManager;
	}
}
