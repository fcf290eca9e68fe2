/*
 * Runnable that passes the given nickname to DemoHelper's user profile manager as the new nickname
 * of the current user.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import com.hyphenate.chatuidemo.DemoHelper;

class NicknameUpdater implements Runnable {

	HomeActivity homeActivity;
	String nickname;

	NicknameUpdater(HomeActivity activity, String nickname) {
		this.homeActivity = activity;
		this.nickname = nickname;
	}

	@Override
	public void run() {
		DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(nickname);
	}

}
