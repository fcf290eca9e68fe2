/*
 * Holds one pickable row: id, name and icon URL are fixed at construction, while selected starts
 * false and only setSelected changes it. ContactItem extends this class and reads userId directly
 * through package access. The icon URL is stored and returned unchanged.
 */
package com.prinovex.yilian.mode;

/**
 * A person (or vendor/warehouse) row of a pickable contact list: id, name, icon URL and whether
 * it is selected. An icon URL of "iVenID" marks a row without a person icon.
 */
public class PersonItem {
    String userId;
    String name;
    String iconUrl;
    boolean selected;

    public PersonItem(String userId, String name, String iconUrl) {
        this.userId = userId;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
