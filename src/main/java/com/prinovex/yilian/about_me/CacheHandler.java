/*
 * Refreshes the settings screen's cache size label when a message with what equal to 12 arrives,
 * the code ConfirmClearListener sends after clearing; other codes are ignored.
 */
package com.prinovex.yilian.about_me;

import android.os.Handler;
import android.os.Message;

class CacheHandler extends Handler {

    final MeSettingActivity activity;

    CacheHandler(MeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 12) {
            activity.updateCacheSize();
        }
    }

}
