/*
 * Holds one subtotal row as two strings set at construction; the money subtotal is kept as given,
 * not parsed or summed here.
 */
package com.prinovex.yilian.mode;

/**
 * One row of a category subtotal: the name it is grouped by and its money subtotal.
 */
public class FactorySubtotal {
    String factoryName;
    String moneySubtotal;

    public FactorySubtotal(String factoryName, String moneySubtotal) {
        this.factoryName = factoryName;
        this.moneySubtotal = moneySubtotal;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getMoneySubtotal() {
        return moneySubtotal;
    }
}
