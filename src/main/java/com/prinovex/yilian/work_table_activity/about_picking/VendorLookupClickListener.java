/*
 * Opens LookupContacts_Activity with the vendor-list action path and waits for its result under
 * request code 30, apart from the purchase-manager lookup's 32 and the stock-manager lookup's 33
 * on the same activity.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.contact.LookupContacts_Activity;

/** 供应商查找，点击跳转界面业务操作监听 */
class VendorLookupClickListener implements View.OnClickListener {
    final IssuedPickingOrderDetailActivity activity;

    VendorLookupClickListener(IssuedPickingOrderDetailActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, LookupContacts_Activity.class);
        intent.putExtra("action", "yum/sysVendor/collectedVendorList");
        activity.startActivityForResult(intent, 30);
    }
}
