/*
 * Holds one saved draft as four strings fixed at construction. Every field except name has two
 * getters: summary through getSummary and getAbstractText, amount through getAmount and getSum,
 * and id through getId and getOrderId. Different views can therefore read the same value under
 * their own names.
 */
package com.prinovex.yilian.mode;

/**
 * A saved (draft) order or statement: name, summary (abstract), amount (sum) and id.
 */
public class DraftOrder {
    String name;
    String summary;
    String amount;
    String id;

    public DraftOrder(String name, String summary, String amount, String id) {
        this.name = name;
        this.summary = summary;
        this.amount = amount;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getAbstractText() {
        return summary;
    }

    public String getAmount() {
        return amount;
    }

    public String getSum() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return id;
    }
}
