/*
 * Mutable item entry with an id, name, count, tag, icon and url, plus a selected flag that starts
 * false. Id, icon and url have no setters, so they keep their constructed values. Name, count, tag
 * and selected can change later, for example when a count is updated or an entry is toggled.
 */
package com.prinovex.yilian.mode;

public class ItemDetail {
    int id;
    String name;
    int count;
    String tag;
    String icon;
    String url;
    boolean selected;

    public ItemDetail(int id, String name, int count, String tag, String icon, String url) {
        this.selected = false;
        this.id = id;
        this.name = name;
        this.count = count;
        this.tag = tag;
        this.icon = icon;
        this.url = url;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }


    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTag() {
        return tag;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
