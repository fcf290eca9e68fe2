/*
 * Holds one warehouse row; id and name have getters, while type is stored at construction but
 * never read by this class.
 */
package com.prinovex.yilian.mode;

/**
 * One warehouse of the warehouse list (yum/warehouse/selectWS): id, name and type label.
 */
public class WareHouseItem {
    String id;
    String name;
    String type;

    public WareHouseItem(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
