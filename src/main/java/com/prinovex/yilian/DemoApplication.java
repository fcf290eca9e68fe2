/*
 * Application class that sets up the third-party SDKs once per process: MultiDex, the Baidu map
 * SDK, the Hyphenate chat helper, JPush and Universal Image Loader. It also makes itself available
 * through the static appContext and instance fields.
 */
package com.prinovex.yilian;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.chatuidemo.DemoHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class DemoApplication extends Application {

	public static Context appContext;
	public final String usernameKey = "username";
	public static String currentUsername = "";
	private static DemoApplication instance;

	/**
	 * The static fields stay null until onCreate runs, so getInstance returns null before that.
	 */
	public static DemoApplication getInstance(){
		return instance;
	}

	/**
	 * Installs MultiDex once the base context is attached.
	 */
	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(this);
		MultiDex.install(this);
		super.onCreate();
		// appContext has to be set before DemoHelper.init, which is passed it.
		appContext = this;
		instance = this;
		//初始化环信sdk
		DemoHelper.getInstance().init(appContext);
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);

		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);

		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		System.exit(0);
	}

}
