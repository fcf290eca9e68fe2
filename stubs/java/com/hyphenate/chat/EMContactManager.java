/*
 * Stand-in for the Hyphenate chat SDK's contact manager: it holds the one contact listener.
 */
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;

public class EMContactManager {
	EMContactListener listener;

	public void setContactListener(EMContactListener listener) {
		this.listener = listener;
	}
}
