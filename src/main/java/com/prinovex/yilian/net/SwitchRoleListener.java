/*
 * Receives whether the role switch failed, with role number and name.
 */
package com.prinovex.yilian.net;

public interface SwitchRoleListener {
	public void onRoleSwitched(boolean failed, String roleNo, String roleName);
}
