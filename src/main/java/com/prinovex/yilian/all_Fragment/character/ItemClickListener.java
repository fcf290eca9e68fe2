/*
 * Opens a detail screen for a tapped row of a system list activity. The activity's requesting flag
 * picks the target screen, and the row is read from the activity's itemList by the click position.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.mode.Base_System_Item;
import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;
import com.prinovex.yilian.work_table_activity.about_detail.System_admin_detail_info_Activity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final Base_System_List_Activity activity;

    ItemClickListener(Base_System_List_Activity a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        // When requesting is set, only the row's user id is passed; otherwise the whole row goes
        // as a Parcelable. Rows must therefore be Base_System_Item or Parcelable, depending on
        // which branch runs, or the cast throws.
        if(activity.requesting) {
            intent.setClass(activity, Person_Detail_Activity.class);
            intent.putExtra("c_cUserID", ((Base_System_Item) activity.itemList.get(position)).getUserId());
        }else {
            intent.setClass(activity, System_admin_detail_info_Activity.class);
            intent.putExtra("content", (Parcelable) activity.itemList.get(position));
        }

        activity.startActivity(intent);
    }
}
