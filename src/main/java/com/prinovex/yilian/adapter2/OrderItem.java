/*
 * Adds an order id to a TextItem row. getId and getOrderId both return that same id.
 */
package com.prinovex.yilian.adapter2;

/**
 * A row of an order or statement list: three shown texts and the id of the order.
 */
public class OrderItem extends TextItem {
    String id;

    public OrderItem(String title, String subtitle, String value, String id) {
        super(title, subtitle, value);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return id;
    }
}
