/*
 * Answers a tap on the cache size label by building and showing a fresh confirmation dialog; its
 * positive button runs ConfirmClearListener and its negative button CancelClickListener, each
 * given this listener so it can reach the settings activity.
 */
package com.prinovex.yilian.about_me;

import android.app.AlertDialog;
import android.view.View;

/**
 * Listeners for button of clear cache.
 *
 */

class ClearCacheClickListener implements View.OnClickListener {

    final MeSettingActivity activity;

    ClearCacheClickListener(MeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setMessage("清除软件缓存？");
        builder.setPositiveButton("确定", new ConfirmClearListener(this));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
