/*
 * Stand-in for the push SDK's installation ParseInstallation: its push type and save. There is
 * no push server here, so a save finishes at once.
 */
package com.parse;

import bolts.Task;

class ParseInstallation {
	private PushType pushType;

	PushType getPushType() {
		return pushType;
	}

	void setPushType(PushType pushType) {
		this.pushType = pushType;
	}

	Task<Void> saveInBackground() {
		return Task.forResult(null);
	}
}
