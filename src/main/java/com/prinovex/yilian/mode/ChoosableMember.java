/*
 * Holds one role that can be offered for a new member: the constructor stores the role name, role
 * number, user id and ulrNo, while checked starts false and only setChecked changes it. Only name,
 * role number and checked have getters, so the user id and ulrNo are stored without being read
 * here.
 */
package com.prinovex.yilian.mode;

/**
 * A role that can be chosen for a new member; checked marks it chosen.
 */
public class ChoosableMember {
    String name;
    String roleNo;
    String userId;
    String ulrNo;
    boolean checked;

    public ChoosableMember(String cRoleName, String cRoleNo, String cUserID, String iULRNo) {
        this.name = cRoleName;
        this.roleNo = cRoleNo;
        this.userId = cUserID;
        this.ulrNo = iULRNo;
    }

    public String getName() {
        return name;
    }

    public String getRoleNo() {
        return roleNo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
