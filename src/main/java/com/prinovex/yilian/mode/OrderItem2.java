/*
 * Holds one listed order: an int id plus date, money and summary strings, all fixed at
 * construction; getId and getOrderId return the same int.
 */
package com.prinovex.yilian.mode;

/**
 * A stock-in order listed on a vendor statement: order id, date, money and summary.
 */
public class OrderItem2 {
    int orderId;
    String date;
    String money;
    String summary;

    public OrderItem2(int orderId, String date, String money, String summary) {
        this.orderId = orderId;
        this.date = date;
        this.money = money;
        this.summary = summary;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getId() {
        return orderId;
    }

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }

    public String getSummary() {
        return summary;
    }
}
