/*
 * On any broadcast it is registered for, refreshes the conversation list, but only while the chat
 * indicator is visible and the conversation fragment exists. The intent's contents are never read.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class ContactReceiver extends BroadcastReceiver {
    final Home_Message_Fragment fragment;

    ContactReceiver(Home_Message_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.chatIndicator.getVisibility() == View.VISIBLE) {

            if (fragment.conversationFragment != null) {
                fragment.conversationFragment.refresh();
            }
        }
    }
}
