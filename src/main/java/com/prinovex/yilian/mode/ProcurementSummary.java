/*
 * Holds four amounts for one period as strings fixed at construction, each read back through its
 * own getter; nothing here computes totals or converts them to numbers.
 */
package com.prinovex.yilian.mode;

/**
 * The amounts of one period: ZZ bought and picked, FF bought and picked.
 */
public class ProcurementSummary {
    String zzCai;
    String zzLing;
    String ffCai;
    String ffLing;

    public ProcurementSummary(String zzCai, String zzLing, String ffCai, String ffLing) {
        this.zzCai = zzCai;
        this.zzLing = zzLing;
        this.ffCai = ffCai;
        this.ffLing = ffLing;
    }

    public String getZzCai() {
        return zzCai;
    }

    public String getZzLing() {
        return zzLing;
    }

    public String getFfCai() {
        return ffCai;
    }

    public String getFfLing() {
        return ffLing;
    }
}
