/*
 * Pairs a workbench key with its label; both are fixed at construction and read back through
 * getValue and getName.
 */
package com.prinovex.yilian.mode;

public class WorkbenchItem{
    String value;
    String name;

    /**
     * value is the item's key ("purchaseOrder", ...), name its label.
     */
    public WorkbenchItem(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
