/*
 * Holds a role's name and number plus a state string that setState can replace. getState and
 * getEnabled return the same string, so it stays as text and is not parsed to a boolean here.
 */
package com.prinovex.yilian.mode;

public class RoleInfo{
    String roleName;
    String roleNo;
    /**
     * "true" when the user holds the role, else "false".
     */
    String state;

    public RoleInfo(String roleName, String roleNo, String state) {
        this.roleName = roleName;
        this.roleNo = roleNo;
        this.state = state;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleNo() {
        return roleNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEnabled() {
        return state;
    }
}
