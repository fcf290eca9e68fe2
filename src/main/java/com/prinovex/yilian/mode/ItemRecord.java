package com.prinovex.yilian.mode;

public class ItemRecord{
    int iconRes;
    String code;
    String label;

    /**
     * The arguments come in the order code, label, iconRes, which differs from the field order, so
     * check call sites when reordering.
     */
    public ItemRecord(String code, String label, int iconRes) {
        this.iconRes = iconRes;
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getCode() {
        return code;
    }
}
