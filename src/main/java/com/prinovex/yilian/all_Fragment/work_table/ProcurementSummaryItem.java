/*
 * Pairs a label and a value with the procurement summary that created it. Callers read the label
 * through getLabel.
 */
package com.prinovex.yilian.all_Fragment.work_table;

class ProcurementSummaryItem {

    final Fragment_Procurement_Summary_ owner;
    String label;
    String value;

    public ProcurementSummaryItem(Fragment_Procurement_Summary_ owner, String label, String value) {
        this.owner = owner;
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }
}
