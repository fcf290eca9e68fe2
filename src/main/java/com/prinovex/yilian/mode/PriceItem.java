/*
 * Holds one price comparison as four strings fixed at construction. Prices and change rate are
 * kept as received text, so any arithmetic or formatting is left to callers; PriceTrendItem adds a
 * trend on top.
 */
package com.prinovex.yilian.mode;

/**
 * A sales price change: name, latest and last price, change rate.
 */
public class PriceItem {
    String name;
    String latestPrice;
    String lastPrice;
    String change;

    public PriceItem(String name, String latestPrice, String lastPrice, String change) {
        this.name = name;
        this.latestPrice = latestPrice;
        this.lastPrice = lastPrice;
        this.change = change;
    }

    public String getName() {
        return name;
    }

    public String getLatestPrice() {
        return latestPrice;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getChange() {
        return change;
    }
}
