/*
 * Holds one invitation with its sender's name and icon, company, text and send time; status is the
 * only field that changes after construction. Three getters bind a generic row under other names:
 * getDescription returns the company, getDetail returns the text and getPhone returns the create
 * time.
 */
package com.prinovex.yilian.mode;

/**
 * One invitation; status (isAgree) 1 means accepted.
 */
public class InvitationItem {
    int id;
    String content;
    int status;
    String nickname;
    String avatarUrl;
    String company;
    String createTime;

    public InvitationItem(int ID, String conntent, int isAgree, String cUserName, String cUserIcon, String company, String dCreateTime) {
        this.id = ID;
        this.content = conntent;
        this.status = isAgree;
        this.nickname = cUserName;
        this.avatarUrl = cUserIcon;
        this.company = company;
        this.createTime = dCreateTime;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this object; nothing here sends the new status anywhere.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /** The inviter's company. */
    public String getDescription() {
        return company;
    }

    /** The invitation's text. */
    public String getDetail() {
        return content;
    }

    /** When it was sent. */
    public String getPhone() {
        return createTime;
    }
}
