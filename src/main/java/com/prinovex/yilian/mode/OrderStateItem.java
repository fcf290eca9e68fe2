/*
 * Implemented by OrderItem, whose getStates returns its status and getTitle its name.
 */
package com.prinovex.yilian.mode;

/**
 * A row of an order overview list: its state code and its title.
 */
public interface OrderStateItem {
    String getStates();

    String getTitle();
}
