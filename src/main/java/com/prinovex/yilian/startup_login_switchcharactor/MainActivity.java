/*
 * Launcher screen: it shows the startup layout and sets Umeng to manual page tracking with debug
 * output off. On every resume it posts a GoToLoginRunnable to run 30 ms later.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;

public class MainActivity extends Activity {
	final private String TAG = "MainActivity_Launcher";
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.real_activity_main);

		MobclickAgent.setDebugMode(false);

		// With automatic activity duration tracking off, page timing comes only from the
		// onPageStart and onPageEnd calls with TAG.
		MobclickAgent.openActivityDurationTrack(false);
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this); // 统计时长

		// A new Handler is created on each resume, so each resume posts its own runnable, and
		// onPause does not remove it.
		GoToLoginRunnable r = new GoToLoginRunnable(this);
		new Handler().postDelayed(r, 30);
	}

}
