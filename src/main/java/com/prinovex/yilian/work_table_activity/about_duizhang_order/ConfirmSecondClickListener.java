/*
 * Submits the second action button's type with an empty note when clicked.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.view.View;

class ConfirmSecondClickListener implements View.OnClickListener {

    final Confirm_Satementofaccount_Activity activity;

     ConfirmSecondClickListener(Confirm_Satementofaccount_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Needs at least two buttons; this is the same action type the dialog's OK submits, but
        // without a note.
        activity.submitOperation(activity.buttons.get(1).getType(), "");
    }
}
