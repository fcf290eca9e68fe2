/*
 * Opens LookupContacts_Activity with the purchase-manager action path and waits for its result
 * under request code 32, apart from the stock-manager lookup's 33 and the vendor lookup's 30 on
 * the same activity.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.contact.LookupContacts_Activity;

/** 采购管理员联系人查找业务操作监听 */
class PurchaseManagerLookupClickListener implements View.OnClickListener {
    final IssuedPickingOrderDetailActivity activity;

    PurchaseManagerLookupClickListener(IssuedPickingOrderDetailActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, LookupContacts_Activity.class);
        intent.putExtra("action", "yum/sysUser/fPurchaseManagerByVenID");
        activity.startActivityForResult(intent, 32);
    }
}
