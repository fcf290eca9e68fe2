/*
 * Pairs a customer-category code with its display name; getName and getTypeName both return the
 * display name, so either one can label a row.
 */
package com.prinovex.yilian.mode;

/**
 * A customer category: its code (type) and its display name.
 */
public class CustomerType {
    String type;
    String typeName;

    public CustomerType(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return typeName;
    }
}
