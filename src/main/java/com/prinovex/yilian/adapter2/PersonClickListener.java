/*
 * Opens the person detail screen for one list row, passing that row's user id under the key
 * c_cUserID.
 */
package com.prinovex.yilian.adapter2;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.mode.PersonItem;
import com.prinovex.yilian.work_table_activity.about_detail.Person_Detail_Activity;

class PersonClickListener implements View.OnClickListener {
    final PersonListAdapter adapter;
    final int position;

    PersonClickListener(PersonListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Person_Detail_Activity.class);
        // The item is read at click time, from whatever the list holds at the stored position
        // then.
        intent.putExtra("c_cUserID", ((PersonItem)adapter.items.get(position)).getUserId());
        adapter.context.startActivity(intent);
    }
}
