/*
 * Shows the app's version name and the size of its external cache, and offers clearing the cache
 * and logging out. Cache clearing flows through ClearCacheClickListener and ConfirmClearListener,
 * which report back through handler so updateCacheSize runs again. Logout shows a progress dialog
 * and passes a LogoutCallback to the chat SDK helper, whose runnables close the dialog. The cache
 * label is also refreshed in every onResume.
 */
package com.prinovex.yilian.about_me;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.chatuidemo.DemoHelper;
import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.util.CacheUtil;
import com.prinovex.yilian.util.LogUtil;

/**
 * 系统设置
 *
 */
public class MeSettingActivity extends Parent_root_Activity {

    private final String tag = "MeSettingActivity";

    Button logoutButton;

    CacheUtil cacheManager;

    TextView cacheView;  // display cache

    TextView versionView;  // display version name

    Context context;

    /**
     * Created with the activity, so it is bound to the looper of the thread that builds it, the
     * main thread, and its messages are handled there.
     */
    Handler handler = new CacheHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes the inherited progress dialog when one exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showTitle("设置");
        context = this;
        cacheManager = new CacheUtil();
        setContentView(R.layout.settings_activity);
        logoutButton = (Button)findViewById(R.id.btn_logout);
        cacheView = (TextView)findViewById(R.id.tv_settings_cache);
        versionView = (TextView)findViewById(R.id.tv_settings_version);
        // fill version name
        try {
            // Shown as V plus the package version name, e.g. 1.2 gives V1.2; if the package lookup
            // fails the label keeps its layout text.
            String appVersion = "V" + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            versionView.setText(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        cacheView.setOnClickListener(new ClearCacheClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));

    }

    /**
     * update cache size
     */
    void updateCacheSize() {
        try {
            // Measures only the external cache directory; any exception is printed and leaves the
            // label unchanged.
            long cacheSize = cacheManager.getFolderSize(this.getExternalCacheDir());
            LogUtil.logDebug("cache", "cache is " + cacheSize);
            cacheView.setText(cacheManager.formatSize(cacheSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * logout interface
     */
    void logout() {
        final ProgressDialog pd = new ProgressDialog(this);
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        // Outside touches cannot dismiss the dialog; LogoutSuccessRunnable or
        // LogoutFailureRunnable closes it.
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        DemoHelper.getInstance().logout(false, new LogoutCallback(this, pd));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
        // Runs after onCreate on every return to this screen, so cacheManager and cacheView are
        // already set.
        this.updateCacheSize();
    }

}
