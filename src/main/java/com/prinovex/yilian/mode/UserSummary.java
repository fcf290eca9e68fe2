/*
 * Holds one dashboard count; getLabel joins name and num with a full-width colon, while nickName
 * is stored but not read here.
 */
package com.prinovex.yilian.mode;

/**
 * One count of the system-admin dashboard: its title (name), key (nickName) and number (num).
 */
public class UserSummary {
    String name;
    String nickName;
    String num;

    public UserSummary(String name, String nickName, String num) {
        this.name = name;
        this.nickName = nickName;
        this.num = num;
    }

    /**
     * The row's text, e.g. "工厂：2".
     */
    public String getLabel() {
        return name + "：" + num;
    }
}
