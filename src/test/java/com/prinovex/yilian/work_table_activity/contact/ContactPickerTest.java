/*
 * Robolectric tests for LookupContacts_Activity used as a picker, logged in as buyer. The action
 * extra chooses which list is loaded, and an optional iVenID limits it to one vendor's people. One
 * test picks a vendor and reads the RESULT_OK intent; the other lists a vendor's salesmen and
 * opens a profile from a row.
 */
package com.prinovex.yilian.work_table_activity.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.work_table_activity.SettingsTest;
import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;

import org.junit.Test;

public class ContactPickerTest extends SettingsTest {

	static LookupContacts_Activity picker(String action, String venId) {
		login("buyer");
		Intent intent = new Intent(context(), LookupContacts_Activity.class).putExtra("action", action);
		// iVenID is only added when a vendor is given, so the vendor list is opened without it.
		return start(LookupContacts_Activity.class, venId == null ? intent : intent.putExtra("iVenID", venId));
	}

	@Test
	public void pickedVendorGoesBackWithItsIdAndName() {
		LookupContacts_Activity vendors = picker("yum/sysVendor/collectedVendorList", null);
		ListView list = (ListView) vendors.findViewById(R.id.pull_refresh_list);
		// Every vendor in the store is listed. Vendor rows hide item_layout and show only the
		// name.
		assertEquals(server.store.table("vendors").size(), list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(View.GONE, row.findViewById(R.id.item_layout).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.cuser_name).getVisibility());
		// Picking row 1 and confirming returns V002 under iVenPersonID together with the vendor's
		// name in cUserName.
		list.performItemClick(null, 1, 1);
		click(vendors, R.id.btn_confirm);
		assertEquals(Activity.RESULT_OK, shadowOf(vendors).getResultCode());
		Intent result = shadowOf(vendors).getResultIntent();
		assertEquals("V002", result.getStringExtra("iVenPersonID"));
		assertEquals("金源辅料贸易公司", result.getStringExtra("cUserName"));
	}

	@Test
	public void vendorsSalesmenAreListedAndTheirAvatarOpensTheProfile() {
		LookupContacts_Activity people = picker("yum/sysUser/fPurchaseByVenID", "V001");
		ListView list = (ListView) people.findViewById(R.id.pull_refresh_list);
		assertEquals("张强", rowText(list, 0, R.id.cuser_name));
		// Clicking a salesman's item_layout starts the profile screen for U011 instead of
		// selecting the row.
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_layout).performClick();
		Intent profile = startedBy(people);
		assertEquals(Person_Detail_Activity.class.getName(), profile.getComponent().getClassName());
		assertEquals("U011", profile.getStringExtra("c_cUserID"));
	}
}
