package com.prinovex.yilian.mode;

public class ItemRecord{
    int count;
    String code;
    String label;

    /**
     * The arguments come in the order code, label, count, which differs from the field order, so
     * check call sites when reordering.
     */
    public ItemRecord(String code, String label, int count) {
        this.count = count;
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getCode() {
        return code;
    }
}
