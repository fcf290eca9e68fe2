/*
 * Makes the list single-select. A tap clears every item's selected flag and then marks the tapped
 * item, so at most one item is ever selected.
 */
package com.prinovex.yilian.work_table_activity.contact;

import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.ContactItem;

class LookupContactsItemClickListener implements AdapterView.OnItemClickListener {
    private final LookupContacts_Activity activity;

    LookupContactsItemClickListener(LookupContacts_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        for(int i=0;i<activity.items.size();i++){
            ((ContactItem) activity.items.get(i)).setSelected(false);
        }
        if(!((ContactItem) activity.items.get(position)).isSelected())
        {
            ((ContactItem) activity.items.get(position)).setSelected(true);
        }
        // Redrawing is needed so the previously selected row loses its mark on screen, not only in
        // the data.
        activity.adapter.notifyDataSetChanged();
    }
}
