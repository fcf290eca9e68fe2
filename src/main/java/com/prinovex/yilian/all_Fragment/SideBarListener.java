/*
 * Scrolls the friend contact list to the section for the letter picked on the side bar.
 */
package com.prinovex.yilian.all_Fragment;

import com.prinovex.yilian.customView.StringCallback;

class SideBarListener implements StringCallback{
    final Fragment_MailList_Friends fragment;

    SideBarListener(Fragment_MailList_Friends fragment){
        this.fragment= fragment;
    }

    @Override
    public void onResult(String s) {

        int position = 0;
        // Only the first character of the picked string is used. The adapter returns -1 when no
        // contact has that section, and the list then stays where it is.
        position = fragment.contactAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            fragment.listView.setSelection(position);
        }
    }
}
