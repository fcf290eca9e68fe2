package com.prinovex.yilian.mode;

/**
 * A material price change: name, latest and last price, change rate and trend ("rise" or
 * "decline").
 */
public class PriceTrendItem {
    String name;
    String latestPrice;
    String lastPrice;
    String change;
    String trend;

    public PriceTrendItem(String name, String latestPrice, String lastPrice, String change,
            String trend) {
        this.name = name;
        this.latestPrice = latestPrice;
        this.lastPrice = lastPrice;
        this.change = change;
        this.trend = trend;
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

    public String getTrend() {
        return trend;
    }
}
