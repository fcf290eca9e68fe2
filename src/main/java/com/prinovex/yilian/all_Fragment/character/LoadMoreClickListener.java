/*
 * Load-more button handler: it sets clearOnLoad to false, moves page forward by one (for example 2
 * becomes 3) and shows the loading bar, all before loadData is called.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final Base_System_List_Activity activity;

    LoadMoreClickListener(Base_System_List_Activity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.clearOnLoad = false;
        activity.page++;
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.loadData();
    }
}
