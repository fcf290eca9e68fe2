/*
 * Gets one call per role with name, number and bound state, then the session flag.
 */
package com.prinovex.yilian.net;

public interface RoleListCallback {
    void onRoleChosen(String n, String v, String state);

    void onSessionState(boolean sessionInvalid);
}
