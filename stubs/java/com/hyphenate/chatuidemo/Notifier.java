/*
 * Stand-in for the Hyphenate chat UI's notifier: shows no system notification for new messages.
 */
package com.hyphenate.chatuidemo;

import com.hyphenate.chat.EMMessage;

public class Notifier {
	public void onNewMsg(EMMessage message) {
	}
}
