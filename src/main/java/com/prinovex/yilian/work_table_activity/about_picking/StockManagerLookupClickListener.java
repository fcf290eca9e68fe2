/*
 * Opens LookupContacts_Activity with the stock-manager action path and waits for its result under
 * request code 33, apart from the purchase-manager lookup's 32 and the vendor lookup's 30 on the
 * same activity.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.contact.LookupContacts_Activity;

/** 库管员联系人查找业务操作监听 */
class StockManagerLookupClickListener implements View.OnClickListener {
    final IssuedPickingOrderDetailActivity activity;

    StockManagerLookupClickListener(IssuedPickingOrderDetailActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, LookupContacts_Activity.class);
        intent.putExtra("action", "yum/sysUser/fFStockByVenID");
        activity.startActivityForResult(intent, 33);
    }
}
