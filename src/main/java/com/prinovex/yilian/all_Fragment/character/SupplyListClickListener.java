/*
 * Opens the supplier list screen when the bound view is clicked. It starts
 * Show_Supply_List_Activity from the administrator fragment's context and passes a "title" extra
 * for the opened screen.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.user_count.Show_Supply_List_Activity;

class SupplyListClickListener implements View.OnClickListener {
    final System_Administrator_Fragment fragment;

    SupplyListClickListener(System_Administrator_Fragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        Intent supply = new Intent(fragment.context, Show_Supply_List_Activity.class);
        supply.putExtra("title", "供应商");
        fragment.startActivity(supply);
    }
}
