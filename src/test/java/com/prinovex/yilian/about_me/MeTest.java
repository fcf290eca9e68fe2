/*
 * Tests the Me tab's profile, avatar upload and settings screens against the server's store. The
 * U008 user row, which the pickmgr login edits, is copied before each test and written back after
 * it. Gallery answers the image picker's content URI with the path in picked, so an avatar result
 * resolves to a real temp file whose bytes can be checked on the server.
 */
package com.prinovex.yilian.about_me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.prinovex.yilian.AppTest;
import com.prinovex.yilian.R;
import com.prinovex.yilian.startup_login_switchcharactor.HomeActivity;
import com.prinovex.yilian.startup_login_switchcharactor.Login_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import erpserver.ErpServer;

public class MeTest extends AppTest {
	/**
	 * Static because Robolectric creates the Gallery instance; the test sets it before the
	 * provider is queried.
	 */
	static String picked;

	/** The gallery's provider: answers the picked image's file path. */
	public static class Gallery extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
			// One row with only the DATA column, whatever the URI or selection.
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {picked});
			return cursor;
		}
		public String getType(Uri uri) { return "image/png"; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
	}

	Map<String, Object> pickmgr;
	Map<String, Object> saved;

	@Before
	public void keep() {
		pickmgr = server.store.user("U008");
		// A shallow copy; putAll in restore writes every saved key back, though a key added during
		// the test would stay.
		saved = new java.util.LinkedHashMap<String, Object>(pickmgr);
	}

	@After
	public void restore() {
		pickmgr.putAll(saved);
	}

	static HomeActivity home(String user) {
		return start(HomeActivity.class, startedBy(login(user)));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static MePersDataActivity profile(HomeActivity home) {
		click(home, R.id.ibtn_me);
		click(home, R.id.me_tv_data);
		return start(MePersDataActivity.class, startedBy(home));
	}

	@Test
	public void profileShowsTheUserAndSavesEachFieldInItsColumn() {
		MePersDataActivity data = profile(home("pickmgr"));
		assertEquals("陈静", text(data, R.id.et_name));
		assertEquals("13800000008", text(data, R.id.et_phone));
		assertEquals("pickmgr@example.com", text(data, R.id.et_email));
		assertEquals("华兴纸品厂", text(data, R.id.et_id));
		type(data, R.id.et_phone, "13900000008");
		type(data, R.id.et_zip, "0769-1234");
		type(data, R.id.et_address, "东莞市长安镇");
		// Only the typed fields change; the untouched name, email and company keep their columns.
		click(data, R.id.btn_save);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("13900000008", pickmgr.get("cMobileNo"));
		assertEquals("0769-1234", pickmgr.get("cTel"));
		assertEquals("东莞市长安镇", pickmgr.get("cAddress"));
		assertEquals("pickmgr@example.com", pickmgr.get("cEmail"));
		assertEquals("华兴纸品厂", pickmgr.get("cCompany"));
		assertEquals("陈静", pickmgr.get("cUserName"));
	}

	@Test
	public void pickedAvatarIsUploadedAndKeptInTheProfile() throws Exception {
		MePersDataActivity data = profile(home("pickmgr"));
		click(data, R.id.iv_mepersdata);
		// The pick is started for a result, so it is read from the for-result record.
		Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File image = File.createTempFile("avatar", ".png");
		// Five known bytes let the upload be compared byte for byte.
		byte[] bytes = {1, 2, 3, 4, 5};
		FileOutputStream out = new FileOutputStream(image);
		out.write(bytes);
		out.close();
		picked = image.getPath();
		// Registers Gallery under the media authority used by the result URI below.
		Robolectric.setupContentProvider(Gallery.class, "media");
		shadowOf(data).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		settle();
		// settle lets the app query the provider and keep the returned path.
		assertEquals(picked, data.localPath);
		click(data, R.id.btn_save);
		String icon = String.valueOf(pickmgr.get("cUserIcon"));
		assertTrue(icon, icon.startsWith(ErpServer.fileUrl("")));
		// The last segment of the icon URL is the stored file's name.
		byte[] stored = server.file(icon.substring(icon.lastIndexOf('/') + 1));
		assertArrayEquals(bytes, stored);
	}

	@Test
	public void failedUploadLeavesTheProfileAsItWas() {
		MePersDataActivity data = profile(home("pickmgr"));
		// A path that does not exist, so the avatar upload fails.
		data.localPath = new File("no-such-dir", "avatar.png").getPath();
		type(data, R.id.et_phone, "13900000008");
		click(data, R.id.btn_save);
		// Neither the icon nor the typed phone is saved, so a failed upload stops the whole save.
		assertEquals("", pickmgr.get("cUserIcon"));
		assertEquals("13800000008", pickmgr.get("cMobileNo"));
	}

	@Test
	public void settingsShowVersionClearTheCacheAndLogOut() throws Exception {
		HomeActivity home = home("buyer");
		// Mounted storage makes the external cache directory usable, and clearing it first removes
		// files left by other tests.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		com.prinovex.yilian.util.CacheUtil.clearExternalCache(context());
		File images = new File(context().getExternalCacheDir(), "uil-images");
		images.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(images, "c.bin"));
		// 2048 bytes is shown as 2.00KB, that is 2048 / 1024 with two decimals.
		out.write(new byte[2048]);
		out.close();
		click(home, R.id.ibtn_me);
		click(home, R.id.me_tv_seting);
		MeSettingActivity settings = start(MeSettingActivity.class, startedBy(home));
		assertEquals("V1.0", text(settings, R.id.tv_settings_version));
		assertEquals("2.00KB", text(settings, R.id.tv_settings_cache));
		click(settings, R.id.tv_settings_cache);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("清除软件缓存？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		// After confirming, the size reads 0.0Byte.
		assertEquals("0.0Byte", text(settings, R.id.tv_settings_cache));
		click(settings, R.id.btn_logout);
		// Logging out starts the login screen, finishes settings and home, and leaves the chat
		// client with no user.
		assertEquals(Login_Activity.class.getName(), startedBy(settings).getComponent().getClassName());
		assertTrue(settings.isFinishing());
		assertTrue(home.isFinishing());
		assertNull(EMClient.getInstance().getCurrentUser());
	}
}
