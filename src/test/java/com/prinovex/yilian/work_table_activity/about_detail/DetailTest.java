/*
 * Robolectric tests of two detail screens. One is a person's profile, loaded by user id, with call
 * and chat actions. The other is a factory detail built from a Base_System_Item passed as an
 * extra, which toasts when its last two fields are empty.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.Base_System_Item;
import com.prinovex.yilian.work_table_activity.SettingsTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DetailTest extends SettingsTest {

	@Test
	public void profileShowsTheUserAndOffersCallAndChat() {
		startedBy(login("buyer"));
		Person_Detail_Activity person = start(Person_Detail_Activity.class,
				new Intent(context(), Person_Detail_Activity.class).putExtra("c_cUserID", "U007"));
		assertEquals("刘洋", text(person, R.id.name));
		assertEquals("华兴纸品厂", text(person, R.id.company));
		assertEquals("13800000007", text(person, R.id.mobile));
		click(person, R.id.call_layout);
		// The call action shows a list dialog holding the user's single number.
		ListAdapter numbers = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
		assertEquals(1, numbers.getCount());
		assertEquals("13800000007", numbers.getItem(0));
		click(person, R.id.chat_button);
		Intent chat = startedBy(person);
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// Chat opens ChatActivity with the user's chat id in the userId extra.
		assertEquals("easy_picker", chat.getStringExtra("userId"));
		Person_Detail_Activity noChat = start(Person_Detail_Activity.class,
				new Intent(context(), Person_Detail_Activity.class).putExtra("c_cUserID", "U008"));
		click(noChat, R.id.chat_button);
		// For U008 the chat tap starts nothing, so startedBy returns null.
		assertEquals(null, startedBy(noChat));
	}

	@Test
	public void factoryDetailShowsItsFieldsAndAMissingPositionIsToasted() {
		Base_System_Item factory = new Base_System_Item("13800000002", "3", "东莞市长安镇振安路8号", "华兴纸品厂", "周建国", "F001",
				"周建国", "", "", "", "0769-85550001", "10", "1", "113.8040", "22.8166");
		System_admin_detail_info_Activity detail = start(System_admin_detail_info_Activity.class,
				new Intent(context(), System_admin_detail_info_Activity.class).putExtra("content", factory));
		assertEquals("东莞市长安镇振安路8号", text(detail, R.id.detail_address));
		// With every field filled, the screen shows the address and raises no toast.
		assertEquals(null, toast());
		// The second item leaves its last two arguments empty. The test's name ties this to a
		// missing position, which the screen answers with a toast.
		Base_System_Item nowhere = new Base_System_Item("13800000002", "3", "佛山", "永盛包装厂", "梁志强", "F002",
				"", "", "", "", "", "10", "1", "", "");
		start(System_admin_detail_info_Activity.class, new Intent(context(), System_admin_detail_info_Activity.class).putExtra("content", nowhere));
		assertEquals("位置获取错误！", toast());
	}
}
