/*
 * Holds a name and count fixed at construction, with text and note starting null and settable
 * later. The count has no setter, so it cannot change after construction.
 */
package com.prinovex.yilian.entity;

public class Line {
    int count;
    String name;
    String text;
    String note;

    public Line(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public int getCount() {
        return count;
    }
}
