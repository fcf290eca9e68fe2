/*
 * Runs on the UI thread after a contact is deleted. If the open chat screen is talking to that
 * contact, it shows a short notice with the contact's name and closes that screen.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.widget.Toast;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.prinovex.yilian.R;

class ContactDeletedRunnable implements Runnable {
    final ContactEventListener listener;
    final String contactName;

    ContactDeletedRunnable(ContactEventListener listener, String contactName) {
        this.listener = listener;
        this.contactName = contactName;
    }

    @Override
    public void run() {
        // The two null checks let this do nothing when no chat screen is open or its partner is
        // unset. The equals call is made on contactName, so contactName must be non-null.
        if (ChatActivity.activityInstance != null && ChatActivity.activityInstance.toChatUsername != null &&
                contactName.equals(ChatActivity.activityInstance.toChatUsername)) {
            String removedText = listener.fragment.getResources().getString(R.string.have_you_removed);
            Toast.makeText(listener.fragment.getActivity(), ChatActivity.activityInstance.getToChatUsername() + removedText, Toast.LENGTH_SHORT)
                    .show();
            ChatActivity.activityInstance.finish();
        }
    }
}
