/*
 * Starts MakeOrder_SetTypeActivity for a result under request code 1, so the activity's result
 * handler can tell this return apart from others.
 */
package com.prinovex.yilian.customView;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.MakeOrder_SetTypeActivity;

class OpenSetTypeListener implements View.OnClickListener {
    final Check_Order_format_Activity activity;
    OpenSetTypeListener(Check_Order_format_Activity a){ activity = a; }
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MakeOrder_SetTypeActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
