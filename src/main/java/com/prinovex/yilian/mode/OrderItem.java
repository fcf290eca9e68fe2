/*
 * Holds one order-overview row and implements OrderStateItem. getStates and getState both return
 * the status code, and getTitle and getName both return the name. The count is kept as text, and
 * iconRes is an int supplied by the caller and returned unchanged.
 */
package com.prinovex.yilian.mode;

/**
 * A row of an order overview list (CommonUtil.parseOrderList): state, name, count of orders and
 * the icon of the state.
 */
public class OrderItem implements OrderStateItem {
    String status;
    String name;
    String num;
    int iconRes;

    public OrderItem(String status, String name, String num, int iconRes) {
        this.status = status;
        this.name = name;
        this.num = num;
        this.iconRes = iconRes;
    }

    @Override
    public String getStates() {
        return status;
    }

    public String getState() {
        return status;
    }

    @Override
    public String getTitle() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return num;
    }

    public int getIconRes() {
        return iconRes;
    }
}
