/*
 * Holds one notice with its send time, id, title, content and sender id. isCollect is the only
 * field that can change after construction.
 */
package com.prinovex.yilian.mode;

/**
 * One system notice; isCollect is "0" when the user has not collected it.
 */
public class SysMessage {
    String sendTime;
    String id;
    String title;
    String isCollect;
    String content;
    String senderId;

    public SysMessage(String sendTime, String ID, String title, String isCollect, String content, String senderId) {
        this.sendTime = sendTime;
        this.id = ID;
        this.title = title;
        this.isCollect = isCollect;
        this.content = content;
        this.senderId = senderId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        // Updates only this object, so a list can redraw the new collected state; nothing here
        // reports the change.
        this.isCollect = isCollect;
    }

    public String getId() {
        return id;
    }
}
