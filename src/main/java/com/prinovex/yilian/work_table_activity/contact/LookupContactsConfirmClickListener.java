/*
 * Returns the chosen row to the caller. The first item marked selected supplies its id and name,
 * which are stored in the activity's selectedId and selectedName. They are sent back as the
 * iVenPersonID and cUserName extras with RESULT_OK, and then the screen closes.
 */
package com.prinovex.yilian.work_table_activity.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.mode.ContactItem;

class LookupContactsConfirmClickListener implements View.OnClickListener {
    private final LookupContacts_Activity activity;

    LookupContactsConfirmClickListener(LookupContacts_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The item click listener leaves at most one row selected, so stopping at the first match
        // loses nothing.
        for(int i=0;i<activity.items.size();i++){
                if(((ContactItem)activity.items.get(i)).isSelected()){
                    activity.selectedId = ((ContactItem)activity.items.get(i)).getId();
                    activity.selectedName = ((ContactItem) activity.items.get(i)).getName();
                    break;
                }
        }
        // With no row selected, the extras carry the previous choice, or empty if there was none,
        // and RESULT_OK is still returned.
        Intent intent = new Intent();
        intent.putExtra("iVenPersonID", activity.selectedId);
        intent.putExtra("cUserName", activity.selectedName);
        activity.setResult(Activity.RESULT_OK, intent);


        activity.finish();
    }
}
