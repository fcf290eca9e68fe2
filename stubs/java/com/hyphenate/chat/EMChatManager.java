/*
 * Stand-in for the Hyphenate chat SDK's chat manager. Chat is an outside service that is not
 * rebuilt here: it keeps the conversations of this process and tells the listeners of each
 * message that reaches the logged-in user.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
	private final List<EMMessageListener> listeners = new ArrayList<EMMessageListener>();
	private final Map<String, List<EMMessage>> conversations = new LinkedHashMap<String, List<EMMessage>>();

	/**
	 * Loads nothing, unlike the SDK, which reads the stored conversations from its local database
	 * into memory here.
	 */
	public void loadAllConversations() {
	}

	public synchronized void addMessageListener(EMMessageListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeMessageListener(EMMessageListener listener) {
		listeners.remove(listener);
	}

	/** What the chat server does when a message for the logged-in user arrives. */
	public void deliver(EMMessage message) {
		List<EMMessageListener> current;
		synchronized (this) {
			String peer = message.getFrom();
			if (!conversations.containsKey(peer)) {
				conversations.put(peer, new ArrayList<EMMessage>());
			}
			conversations.get(peer).add(message);
			current = new ArrayList<EMMessageListener>(listeners);
		}
		for (EMMessageListener listener : current) {
			listener.onMessageReceived(Collections.singletonList(message));
		}
	}

	public synchronized Map<String, List<EMMessage>> getAllConversations() {
		return new LinkedHashMap<String, List<EMMessage>>(conversations);
	}
}
