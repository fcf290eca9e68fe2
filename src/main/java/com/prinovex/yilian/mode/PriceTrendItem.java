/*
 * Passes the four shared values to PriceItem unchanged and stores only the trend, which this class
 * neither checks nor restricts.
 */
package com.prinovex.yilian.mode;

/**
 * A material price change: a PriceItem with its trend ("rise" or "decline").
 */
public class PriceTrendItem extends PriceItem {
    String trend;

    public PriceTrendItem(String name, String latestPrice, String lastPrice, String change,
            String trend) {
        super(name, latestPrice, lastPrice, change);
        this.trend = trend;
    }

    public String getTrend() {
        return trend;
    }
}
