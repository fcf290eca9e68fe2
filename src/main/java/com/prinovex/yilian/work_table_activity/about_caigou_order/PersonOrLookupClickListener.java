package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;
import com.prinovex.yilian.work_table_activity.contact.LookupContacts_Activity;

class PersonOrLookupClickListener implements View.OnClickListener {
		final Fac_Buyer_ViewOrder_WaitCheckActivity activity;

		PersonOrLookupClickListener(Fac_Buyer_ViewOrder_WaitCheckActivity act) {
			activity = act;
		}

		@Override
		public void onClick(View v) {
			// Statuses "0", "", and "5" open the contact picker for the vendor under request code
			// 15. Any other status shows the person's profile. A null orderName throws here.
			if (!activity.orderName.equals("0")
					&& !activity.orderName.equals("")
					&& !activity.orderName.equals("5")) {
				Intent intent = new Intent(activity,
						Person_Detail_Activity.class);
				intent.putExtra("c_cUserID", activity.personId);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity,
						LookupContacts_Activity.class);
				intent.putExtra("iVenID", activity.orderNumber);
				intent.putExtra("action", "yum/sysUser/fPurchaseByVenID");
				activity.startActivityForResult(intent, 15);
			}
		}
	}
