/*
 * Holds one message's send time, id, title, collect flag, content and sender id, all as strings.
 * Only title, time, content and id have getters, so isCollect and senderId are stored without
 * being read here.
 */
package com.prinovex.yilian.mode;

/**
 * One released or collected message.
 */
public class MessageItem {
    String time;
    String id;
    String title;
    String isCollect;
    String content;
    String senderId;

    public MessageItem(String dSendTime, String ID, String cTitle, String isCollect, String cContent, String iSendID) {
        this.time = dSendTime;
        this.id = ID;
        this.title = cTitle;
        this.isCollect = isCollect;
        this.content = cContent;
        this.senderId = iSendID;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
