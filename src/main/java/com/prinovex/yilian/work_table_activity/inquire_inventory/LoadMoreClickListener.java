/*
 * Fetches the next inventory page when the load-more bar is tapped.
 */
package com.prinovex.yilian.work_table_activity.inquire_inventory;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final Inquire_Inventory_Activity activity;

    LoadMoreClickListener(Inquire_Inventory_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With reset false, parseResponse appends the page; the spinner stays visible until that
        // response updates the bar.
        activity.reset = false;
        activity.pageNumber++;
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.loadData();
    }
}
