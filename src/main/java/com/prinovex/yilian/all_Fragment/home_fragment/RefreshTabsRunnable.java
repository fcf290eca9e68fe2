/*
 * When run, refreshes the conversation list under the same two conditions as ContactReceiver: the
 * chat indicator is visible and the conversation fragment exists.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.view.View;

class RefreshTabsRunnable implements Runnable {
    final Home_Message_Fragment fragment;

    RefreshTabsRunnable(Home_Message_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.chatIndicator.getVisibility() == View.VISIBLE) {

            if (fragment.conversationFragment != null) {
                fragment.conversationFragment.refresh();
            }
        }
    }
}
