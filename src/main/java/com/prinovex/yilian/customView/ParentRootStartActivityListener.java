/*
 * Starts whichever activity class it was built with, from Parent_root_Activity, using a plain
 * intent that carries no extras and asks for no result.
 */
package com.prinovex.yilian.customView;

import android.content.Intent;
import android.view.View;

class ParentRootStartActivityListener implements View.OnClickListener {
    final Parent_root_Activity activity;
    final Class targetActivity;
    ParentRootStartActivityListener(Parent_root_Activity a, Class c){ activity = a; targetActivity = c; }
    public void onClick(View v) {
        Intent intent = new Intent(activity, targetActivity);
        activity.startActivity(intent);
    }
}
