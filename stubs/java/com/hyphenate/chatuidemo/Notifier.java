/*
 * Stand-in for the Hyphenate chat UI's notifier: counts the new messages it is told of instead
 * of showing a system notification.
 */
package com.hyphenate.chatuidemo;

import com.hyphenate.chat.EMMessage;

public class Notifier {
	private int newMessages;

	public synchronized void onNewMsg(EMMessage message) {
		newMessages++;
	}

	public synchronized int getNewMessageCount() {
		return newMessages;
	}
}
