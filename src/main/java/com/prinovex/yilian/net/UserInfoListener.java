/*
 * Receives the message, parsed user list and profile fields from UserInfoTask.
 */
package com.prinovex.yilian.net;

import java.util.List;

public interface UserInfoListener {
	public void onUserInfoLoaded(String message, List users, String userIcon, String userName, String company, String roleNo, String roleName);
}
