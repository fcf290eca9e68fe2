/*
 * Stores a filter option's id, name, count, key, value and label. The five-argument constructor
 * delegates with an empty label. Only the name has a getter.
 */
package com.prinovex.yilian.filter;

/**
 * One option of a dashboard filter (a period such as "当日", or a grouping such as "按客户").
 */
public class Category {

    private String id;
    private String name;
    private int count;
    private String key;
    private String value;
    private String label;

    public Category(String id, String name, int count, String key, String value) {
        this(id, name, count, key, value, "");
    }

    public Category(String id, String name, int count, String key, String value, String label) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.key = key;
        this.value = value;
        this.label = label;
    }

    public String getName() {
        return name;
    }
}
