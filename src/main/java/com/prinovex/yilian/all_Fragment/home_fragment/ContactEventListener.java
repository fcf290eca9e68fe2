/*
 * Listens for contact changes on behalf of the message fragment and acts only on deletion, which
 * it hands to ContactDeletedRunnable on the UI thread. Every other contact event is ignored.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import com.hyphenate.EMContactListener;

public class ContactEventListener implements EMContactListener {

    final Home_Message_Fragment fragment;

    public ContactEventListener(Home_Message_Fragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onContactAdded(String username) {
    }

    @Override
    public void onContactDeleted(final String username) {
        // 被删除

        fragment.getActivity().runOnUiThread(new ContactDeletedRunnable(this, username));
    }

    @Override
    public void onContactInvited(String username, String reason) {

    }

    @Override
    public void onContactAgreed(String username) {

    }

    @Override
    public void onContactRefused(String username) {

    }

}
