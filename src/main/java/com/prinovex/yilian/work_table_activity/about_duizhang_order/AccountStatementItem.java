/*
 * Holds the four display strings of one statement row plus the confirm activity it belongs to. The
 * constructor sets every field and each getter returns its field unchanged, with no parsing or
 * checks. Because the fields are package-private, other classes in this package can also read or
 * overwrite them directly.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

/**
 * One row of the confirm list. ConfirmItemClickListener passes getOrderId as the "ID" extra.
 */
class AccountStatementItem {

      String orderId;
      String date;
      String summary;
      String amount;

    final Confirm_Satementofaccount_Activity activity;

     public AccountStatementItem(Confirm_Satementofaccount_Activity activity, String orderId, String date, String summary, String amount) {
        this.activity = activity;
        this.orderId = orderId;
        this.date = date;
        this.summary = summary;
        this.amount = amount;
    }

    public String getSummary() {
        return summary;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }
}
