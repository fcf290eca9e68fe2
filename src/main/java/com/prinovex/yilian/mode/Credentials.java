/*
 * Serializable login record holding a username and password, which are fixed after construction.
 * It also holds a nickname that starts empty and a remember flag that starts true; both can be
 * changed later through their setters.
 */
package com.prinovex.yilian.mode;

import java.io.Serializable;

public class Credentials implements Serializable {
    String username;
    String password;
    String nickname = "";
    boolean remember = true;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    public boolean isRemember() {
        return remember;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
