/*
 * Closes the Parent_root_Activity it was built with when the view is clicked.
 */
package com.prinovex.yilian.customView;

import android.view.View;

class ParentRootFinishListener implements View.OnClickListener {
    final Parent_root_Activity activity;
    ParentRootFinishListener(Parent_root_Activity a){ activity = a; }
    public void onClick(View v) {
        activity.finish();
    }
}
