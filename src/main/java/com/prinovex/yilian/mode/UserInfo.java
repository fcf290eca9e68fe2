/*
 * Holds a user's profile and implements Serializable so that Java serialization can copy it whole.
 * The constructor takes thirteen values, and the two chat credentials are added afterwards through
 * their own setters. Getters cover only the form fields: name, phone, address, zip code, email and
 * id. Password, role, audit, stop, star and icon are stored but not read here.
 */
package com.prinovex.yilian.mode;

import java.io.Serializable;

/**
 * The profile of a user (yum/sysUser/getUserInfo). The profile form shows and saves phone as
 * cMobileNo, email as cEmail, zip as cTel and id as cCompany; the form getters read those keys.
 */
public class UserInfo implements Serializable {
    String userId;
    String userName;
    String mobileNo;
    String password;
    String email;
    String tel;
    String address;
    String company;
    String roleNo;
    int audit;
    int stop;
    int star;
    String iconUrl;
    String easemobName;
    String easemobPassword;

    public UserInfo(String userId, String userName, String mobileNo, String password, String email,
            String tel, String address, String company, String roleNo, int audit, int stop, int star,
            String iconUrl) {
        this.userId = userId;
        this.userName = userName;
        this.mobileNo = mobileNo;
        this.password = password;
        this.email = email;
        this.tel = tel;
        this.address = address;
        this.company = company;
        this.roleNo = roleNo;
        this.audit = audit;
        this.stop = stop;
        this.star = star;
        this.iconUrl = iconUrl;
    }

    public void setEasemobName(String easemobName) {
        // Not set by the constructor, so easemobName stays null until this is called;
        // setEasemobPassword behaves the same way.
        this.easemobName = easemobName;
    }

    public void setEasemobPassword(String easemobPassword) {
        this.easemobPassword = easemobPassword;
    }

    public String getName() {
        return userName;
    }

    public String getPhone() {
        return mobileNo;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        // Returns tel; no separate zip field exists.
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        // Returns company, not userId, so callers that need the user's own id cannot get it from
        // this getter.
        return company;
    }
}
