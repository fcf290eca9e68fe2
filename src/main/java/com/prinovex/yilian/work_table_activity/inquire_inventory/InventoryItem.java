/*
 * Holds one inventory row as parsed from the server response: name, level, description, unit,
 * quantity and warehouse type, all kept as strings. The parser passes empty strings for absent
 * keys, and the adapter reads each value through its getter.
 */
package com.prinovex.yilian.work_table_activity.inquire_inventory;

class InventoryItem {

    final Inquire_Inventory_Activity activity;

    InventoryItem(Inquire_Inventory_Activity activity, String name, String level, String describe, String unit, String quantity, String warehouseType) {
        this.activity = activity;
        this.name = name;
        this.level = level;
        this.describe = describe;
        this.unit = unit;
        this.quantity = quantity;
        this.warehouseType = warehouseType;
    }

    String name;
    String level;
    String describe;
    String unit;
    /**
     * Stored as text, not a number, and shown as received.
     */
    String quantity;
    String warehouseType;

    public String getQuantity() {
        return quantity;
    }

    public String getDescribe() {
        return describe;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getUnit() {
        return unit;
    }

    public String getWarehouseType() {
        return warehouseType;
    }
}
