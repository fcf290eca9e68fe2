/*
 * Pairs a raw ArrayList with a text; getList returns the stored list itself, so changes made
 * through it show here.
 */
package com.prinovex.yilian.mode;

import java.util.ArrayList;

public class ListInfo{
    ArrayList list;
    String text;

    public ListInfo(ArrayList list, String text) {
        this.list = list;
        this.text = text;
    }

    public ArrayList getList() {
        return list;
    }

    public String getText() {
        return text;
    }
}
