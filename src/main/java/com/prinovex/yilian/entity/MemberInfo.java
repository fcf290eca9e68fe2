/*
 * Holds one member's account fields and the showTitle display flag. stop and userIcon start as
 * empty strings and are set separately after construction. A member built by the constructor alone
 * therefore has an empty avatar URL and an empty stop state.
 */
package com.prinovex.yilian.entity;

/**
 * A member of the company, grouped by role. The first member of each role group shows the group
 * title (showTitle).
 */
public class MemberInfo {

    private String userId;
    private String authState;
    private String userName;
    private String roleNo;
    private String roleName;
    private String mobileNo;
    private boolean showTitle;
    private String stop = "";
    private String userIcon = "";

    /**
     * authState is iStart ("1" = authorised); the last argument is the initial showTitle flag.
     */
    public MemberInfo(String userId, String authState, String userName, String roleNo,
            String roleName, String mobileNo, boolean showTitle) {
        this.userId = userId;
        this.authState = authState;
        this.userName = userName;
        this.roleNo = roleNo;
        this.roleName = roleName;
        this.mobileNo = mobileNo;
        this.showTitle = showTitle;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** The role name, shown as the group title. */
    public String getGroupName() {
        return roleName;
    }

    /** The mobile number, shown in the row's value text. */
    public String getBirthday() {
        return mobileNo;
    }

    /** iStart: "1" = authorised. */
    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    /** bStop: "0" = enabled, "1" = stopped. */
    public String getState() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getAvatarUrl() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    /** Marks the first member of a group, whose row shows the group title. */
    public void setLoginUser(boolean first) {
        // This has the same effect as setShowTitle, since both write the one flag, so whichever
        // call comes later wins.
        this.showTitle = first;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
