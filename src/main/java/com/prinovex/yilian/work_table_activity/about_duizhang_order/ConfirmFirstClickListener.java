/*
 * Submits the first action button's type with an empty note when clicked.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.view.View;

class ConfirmFirstClickListener implements View.OnClickListener {

    final Confirm_Satementofaccount_Activity activity;

     ConfirmFirstClickListener(Confirm_Satementofaccount_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // buttons must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
        activity.submitOperation(activity.buttons.get(0).getType(), "");

    }
}
