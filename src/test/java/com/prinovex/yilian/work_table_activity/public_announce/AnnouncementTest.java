package com.prinovex.yilian.work_table_activity.public_announce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.prinovex.yilian.R;
import com.prinovex.yilian.work_table_activity.SettingsTest;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

public class AnnouncementTest extends SettingsTest {

	/** Picks a gallery image as the gallery would answer the pick intent. */
	static void pickImage(Provide_Announcement_Activity announce, int n) throws Exception {
		click(announce, R.id.add_image_btn);
		Intent ask = startedBy(announce);
		assertEquals(Intent.ACTION_PICK, ask.getAction());
		File image = File.createTempFile("notice" + n, ".png");
		FileOutputStream out = new FileOutputStream(image);
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', (byte) n});
		out.close();
		Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + n);
		final String path = image.getPath();
		shadowOf(announce.getContentResolver()).setCursor(uri, new BaseCursor() {
			public boolean moveToFirst() {
				return true;
			}

			public int getColumnIndex(String column) {
				return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
			}

			public String getString(int column) {
				return path;
			}
		});
		shadowOf(announce).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(uri));
		settle();
	}

	@Test
	public void announcementWithItsKeptImageIsPublished() throws Exception {
		Provide_Announcement_Activity announce = open("fadmin", "sendMessage", Provide_Announcement_Activity.class);
		type(announce, R.id.title, "停电通知");
		type(announce, R.id.content, "周六全厂停电检修");
		pickImage(announce, 1);
		pickImage(announce, 2);
		LinearLayout previews = (LinearLayout) announce.findViewById(R.id.content_layout);
		assertEquals(2, previews.getChildCount());
		previews.getChildAt(1).findViewById(1).performClick();
		assertEquals(View.GONE, previews.getChildAt(1).getVisibility());
		click(announce, R.id.submit_btn);
		assertEquals("发布成功", toast());
		assertEquals("", text(announce, R.id.title));
		List<Map<String, Object>> sent = server.store.where("notices", "cTitle", "停电通知");
		assertEquals(1, sent.size());
		assertEquals("U002", sent.get(0).get("senderId"));
		String images = (String) sent.get(0).get("cImg");
		assertTrue(images, images.contains("/files/") && images.contains("notice1") && !images.contains(","));
	}
}
