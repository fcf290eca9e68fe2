/*
 * Adds a phone number to PersonItem; getId returns the userId that the superclass stored from the
 * id argument.
 */
package com.prinovex.yilian.mode;

/**
 * A contact of the lookup lists: (id, tel, iconUrl, name).
 */
public class ContactItem extends PersonItem {
    String tel;

    public ContactItem(String id, String tel, String iconUrl, String name) {
        super(id, name, iconUrl);
        this.tel = tel;
    }

    public String getId() {
        return userId;
    }
}
