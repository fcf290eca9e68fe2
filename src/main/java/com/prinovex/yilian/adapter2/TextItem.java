/*
 * Plain holder of three row texts. Its fields are package-private, so TextItemListAdapter reads
 * them directly.
 */
package com.prinovex.yilian.adapter2;

/**
 * A row of three texts shown by TextItemListAdapter: title, subtitle and value.
 */
public class TextItem {
    String title;
    String subtitle;
    String value;

    public TextItem(String title, String subtitle, String value) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }
}
