/*
 * Closes the clear-cache confirmation dialog without clearing anything, so the cache size label
 * stays as it was.
 */
package com.prinovex.yilian.about_me;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final ClearCacheClickListener parent;

    CancelClickListener(ClearCacheClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
