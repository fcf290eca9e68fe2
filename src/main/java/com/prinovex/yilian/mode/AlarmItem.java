/*
 * A row of six display strings, set once in the constructor and read through one getter each. No
 * value is parsed or checked, so the limit and the amount stay in whatever text form the caller
 * passed.
 */
package com.prinovex.yilian.mode;

/**
 * An over-limit alarm: who (icon, name), the material, its limit, the quantity claimed and the
 * amount over the limit.
 */
public class AlarmItem {
    String iconUrl;
    String title;
    String limit;
    String detail;
    String claimed;
    String amount;

    public AlarmItem(String iconUrl, String title, String limit, String detail, String claimed,
            String amount) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.limit = limit;
        this.detail = detail;
        this.claimed = claimed;
        this.amount = amount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLimit() {
        return limit;
    }

    public String getDetail() {
        return detail;
    }

    public String getClaimed() {
        return claimed;
    }

    public String getAmount() {
        return amount;
    }
}
