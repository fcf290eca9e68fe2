/*
 * Handles taps on child rows of the business contacts expandable list. It holds its fragment and
 * returns false for every tap, which reports the click to ExpandableListView as unhandled.
 */
package com.prinovex.yilian.all_Fragment;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {

    final Fragment_MailList_Business fragment;

    ChildClickListener(Fragment_MailList_Business fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }
}
