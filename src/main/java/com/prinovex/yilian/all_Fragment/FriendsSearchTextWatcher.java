/*
 * Forwards each keystroke in the friends search box to Fragment_MailList_Friends.filterContacts,
 * passing the whole current text. It reads the fragment's contacts and contactAdapter fields,
 * which must both be set before any filtering runs.
 */
package com.prinovex.yilian.all_Fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refilters the contacts on every text change, once the first list has arrived.
 */
class FriendsSearchTextWatcher implements TextWatcher {

    final Fragment_MailList_Friends fragment;

    FriendsSearchTextWatcher(Fragment_MailList_Friends fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.contacts != null && fragment.contactAdapter != null) {
            fragment.filterContacts(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
