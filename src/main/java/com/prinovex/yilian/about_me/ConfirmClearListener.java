/*
 * On confirmation, clears the external cache and the files directory through the settings
 * activity's CacheUtil, then queues message 12 so CacheHandler recomputes the shown size after
 * this click returns.
 */
package com.prinovex.yilian.about_me;

import android.content.DialogInterface;

class ConfirmClearListener implements DialogInterface.OnClickListener {

    final ClearCacheClickListener parent;

    ConfirmClearListener(ClearCacheClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.cacheManager.clearExternalCache(parent.activity.context);
        parent.activity.cacheManager.clearFilesDir(parent.activity.context);
        parent.activity.handler.sendEmptyMessage(12);
        dialog.dismiss();
    }

}
