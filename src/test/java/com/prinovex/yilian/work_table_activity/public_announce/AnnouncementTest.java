/*
 * Publishes an announcement with pictures taken from a faked gallery, drops one picture before
 * sending, and checks the stored notice. It then checks that a buyer's notification detail shows
 * only the kept pictures, told apart by their widths. A second test makes the upload fail and
 * checks that the progress dialog is dismissed and nothing is stored.
 */
package com.prinovex.yilian.work_table_activity.public_announce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.SysNotifyActivity;
import com.prinovex.yilian.startup_login_switchcharactor.HomeActivity;
import com.prinovex.yilian.work_table_activity.SettingsTest;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class AnnouncementTest extends SettingsTest {

	/** Picks a gallery image, n*10 pixels wide, as the gallery would answer the pick intent. */
	static File pickImage(Provide_Announcement_Activity announce, int n) throws Exception {
		click(announce, R.id.add_image_btn);
		Intent ask = startedBy(announce);
		assertEquals(Intent.ACTION_PICK, ask.getAction());
		File image = File.createTempFile("notice" + n, ".png");
		ImageIO.write(new BufferedImage(n * 10, 10, BufferedImage.TYPE_INT_RGB), "png", image);
		Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + n);
		final String path = image.getPath();
		// The cursor answers any query on that URI. It has one row, gives index 0 only for the
		// DATA column and returns the file path for any column, so the screen can resolve the URI
		// to a local file.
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
		return image;
	}

	/** The width of the picture that the row of the notice's image list shows, once loaded. */
	static int shownWidth(ListView images, int row) throws Exception {
		for (int wait = 0; wait < 100; wait++) {
			Drawable shown = ((ImageView) images.getChildAt(row).findViewById(R.id.iv_show)).getDrawable();
			if (shown instanceof BitmapDrawable) {
				return ((BitmapDrawable) shown).getBitmap().getWidth();
			}
			Thread.sleep(50);
			settle();
		}
		return 0;
	}

	@Test
	public void announcementWithItsKeptImageIsPublished() throws Exception {
		Provide_Announcement_Activity announce = open("fadmin", "sendMessage", Provide_Announcement_Activity.class);
		type(announce, R.id.title, "停电通知");
		type(announce, R.id.content, "周六全厂停电检修");
		pickImage(announce, 1);
		pickImage(announce, 2);
		pickImage(announce, 3);
		LinearLayout previews = (LinearLayout) announce.findViewById(R.id.content_layout);
		assertEquals(3, previews.getChildCount());
		// Each preview holds a child with id 1 whose click hides that preview, here image 2.
		previews.getChildAt(1).findViewById(1).performClick();
		assertEquals(View.GONE, previews.getChildAt(1).getVisibility());
		click(announce, R.id.submit_btn);
		assertEquals("发布成功", toast());
		assertEquals("", text(announce, R.id.title));
		List<Map<String, Object>> sent = server.store.where("notices", "cTitle", "停电通知");
		assertEquals(1, sent.size());
		assertEquals("U002", sent.get(0).get("senderId"));
		String images = (String) sent.get(0).get("cImg");
		// The stored image list points under /files/ and names image 1 but not the removed image
		// 2.
		assertTrue(images, images.contains("/files/") && images.contains("notice1") && !images.contains("notice2"));

		HomeActivity home = home("buyer");
		click(home, R.id.ibtn_message);
		click(home, R.id.tab_tv_notification);
		ListView notices = (ListView) home.findViewById(R.id.sysnotify_listview);
		int row = rowOf(notices, R.id.tv_title, "停电通知");
		notices.performItemClick(null, row, row);
		ListView shown = (ListView) start(SysNotifyActivity.class, startedBy(home)).findViewById(R.id.right_pageSysNotify_imageList);
		// Worked example: widths of n*10 give 10 for image 1 and 30 for image 3 in rows 0 and 1,
		// so image 2 was never sent.
		assertEquals(10, shownWidth(shown, 0));
		assertEquals(30, shownWidth(shown, 1));
	}

	@Test
	public void aFailedUploadTakesItsDialogDown() throws Exception {
		Provide_Announcement_Activity announce = open("fadmin", "sendMessage", Provide_Announcement_Activity.class);
		type(announce, R.id.title, "停水通知");
		type(announce, R.id.content, "周日停水");
		// Deleting the file after it is picked makes the upload fail, so submitting must leave the
		// progress dialog closed and store no notice.
		pickImage(announce, 1).delete();
		click(announce, R.id.submit_btn);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(server.store.where("notices", "cTitle", "停水通知").isEmpty());
	}
}
