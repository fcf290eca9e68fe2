/*
 * Checks that the invite screen's hints depend on the role that opens it. Sending with a phone
 * number stores one invitation row on the test server, and an empty phone number stores none.
 */
package com.prinovex.yilian.work_table_activity.invite;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.prinovex.yilian.R;
import com.prinovex.yilian.work_table_activity.SettingsTest;

import org.junit.Test;

import java.util.Map;

public class InviteTest extends SettingsTest {

	/**
	 * Throws a NullPointerException if the field has no hint, since getHint() would be null.
	 */
	static String hint(Invite_Person_Activity invite, int id) {
		return ((EditText) invite.findViewById(id)).getHint().toString();
	}

	@Test
	public void purchaserInvitesASupplierUnderTheSupplierHints() {
		Invite_Person_Activity invite = open("buyer", "invitationSupplier", Invite_Person_Activity.class);
		assertEquals(invite.getString(R.string.invite_company_phone_number_hint), hint(invite, R.id.person_invite_phone_edit));
		assertEquals(invite.getString(R.string.invite_company_name_hint), hint(invite, R.id.person_or_company_name_edit));
		type(invite, R.id.person_invite_phone_edit, "13911112222");
		click(invite, R.id.invite_button);
		assertEquals("邀请已发送", toast());
		Map<String, Object> sent = server.store.find("invitations", "tel", "13911112222");
		assertEquals("U004", sent.get("cUserID"));
		// The name field was left empty, so the stored content, under the key conntent, is the
		// name hint's text itself.
		assertEquals(invite.getString(R.string.invite_company_name_hint), sent.get("conntent"));
	}

	@Test
	public void salesmanGetsThePurchaserHintsAndAnEmptyPhoneIsNotSent() {
		Invite_Person_Activity invite = open("sales", "invitationBuyer", Invite_Person_Activity.class);
		assertEquals(invite.getString(R.string.invite_person_name_hint), hint(invite, R.id.person_or_company_name_edit));
		// The count is taken first so the check holds whatever invitations the seeded data already
		// has.
		int sent = server.store.table("invitations").size();
		type(invite, R.id.person_or_company_name_edit, "博文书店");
		click(invite, R.id.invite_button);
		// The toast text begins with a space and is matched exactly.
		assertEquals(" 请输入邀请人的电话号码", toast());
		assertEquals(sent, server.store.table("invitations").size());
	}
}
