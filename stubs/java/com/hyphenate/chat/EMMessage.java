/*
 * Stand-in for the Hyphenate chat SDK's EMMessage: a text message between two chat users.
 */
package com.hyphenate.chat;

public class EMMessage {
	private final String from;
	private final String to;
	private final String text;

	public EMMessage(String from, String to, String text) {
		this.from = from;
		this.to = to;
		this.text = text;
	}

	public String getFrom() {
		return from;
	}

	public String getText() {
		return text;
	}
}
