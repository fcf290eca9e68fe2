/*
 * Opens the factory list screen when the bound view is clicked. It starts
 * Show_Factory_List_Activity from the administrator fragment's context and passes a "title" extra
 * for the opened screen.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.user_count.Show_Factory_List_Activity;

class FactoryListClickListener implements  View.OnClickListener {
    final System_Administrator_Fragment fragment;

    FactoryListClickListener(System_Administrator_Fragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        Intent factory = new Intent(fragment.context, Show_Factory_List_Activity.class);
        factory.putExtra("title", "工厂");
        fragment.startActivity(factory);
    }
}
