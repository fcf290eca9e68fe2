/*
 * Click handler that either opens a contact list to pick from or shows a person's details,
 * depending on the activity's orderName and orderType.
 */
package com.prinovex.yilian.customView;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;
import com.prinovex.yilian.work_table_activity.contact.LookupContacts_Activity;

public class LookupOrderVendorSelectListener implements View.OnClickListener {
    final Look_up_order_Parent_Activity activity;
    public LookupOrderVendorSelectListener(Look_up_order_Parent_Activity a){ activity = a; }
    public void onClick(View v) {
        // Order name "0" or empty, or "5" with type F-Purchaser, goes to the contact list. For
        // example, "5" with any other type falls through to the detail screen.
        if (activity.orderName.equals("0") || activity.orderName.equals("")
                || (activity.orderName.equals("5") && activity.orderType.equals("F-Purchaser"))) {
            Intent in = new Intent(activity, LookupContacts_Activity.class);
            in.putExtra("iVenID", activity.orderNumber);
            in.putExtra("action", "yum/sysUser/fPurchaseByVenID");
            // Request code 15 lets the activity recognise this contact pick in onActivityResult.
            activity.startActivityForResult(in, 15);
        }else {

            Intent intent = new Intent(activity, Person_Detail_Activity.class);
            intent.putExtra("c_cUserID", activity.personId);
            activity.startActivity(intent);
        }
    }
}
