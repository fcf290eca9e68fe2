/*
 * Walks the running app from its launcher screen and saves each screen it reaches as a numbered
 * PNG. run starts every intent the current screen recorded as a real activity. show settles that
 * screen, draws its window into a bitmap and writes the file. The shown counter names the files
 * and stops the walk after ten screens.
 */
package com.prinovex.yilian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prinovex.yilian.startup_login_switchcharactor.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs the app in Robolectric, its host, against the ERP server stand-in: launches the
 * manifest's launcher activity and follows the screens it starts, saving a PNG of each under
 * target/screens/. With -Dyilian.login=<user> it logs that seed user in on the login screen and
 * follows on to the home screen. Started by the README's start command, not by the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostRunner extends AppTest {
	private int shown;

	@Test
	public void run() throws Exception {
		Activity screen = show(Robolectric.buildActivity(MainActivity.class).setup().get());
		String user = System.getProperty("yilian.login", "");
		Intent next;
		while ((next = startedBy(screen)) != null && shown < 10) {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			screen = show(Robolectric.buildActivity(type, next).setup().get());
			// Logs in only once, on the first screen with a login button; clearing user stops a
			// repeat.
			if (!user.isEmpty() && screen.findViewById(R.id.btn_login) != null) {
				type(screen, R.id.et_username, user);
				type(screen, R.id.et_password, "123456");
				click(screen, R.id.btn_login);
				user = "";
			}
		}
	}

	private Activity show(Activity activity) throws Exception {
		settle();
		// Moves the main looper's clock on by 100 ms so short delayed posts run before drawing,
		// then settles any work they started.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		settle();
		View decor = activity.getWindow().getDecorView();
		// Zero sizes become 1 because createBitmap rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// For example, a third screen that is a HomeActivity is saved as 3-HomeActivity.png.
		File file = new File(dir, (++shown) + "-" + activity.getClass().getSimpleName() + ".png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen " + file);
		return activity;
	}
}
