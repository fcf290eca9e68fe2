/*
 * Handles taps on group headers of the business contacts expandable list. It returns false, so
 * ExpandableListView treats the click as unhandled.
 */
package com.prinovex.yilian.all_Fragment;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final Fragment_MailList_Business fragment;

    GroupClickListener(Fragment_MailList_Business fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
