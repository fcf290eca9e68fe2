/*
 * Starts a new reminder search when Enter goes down in the search box, hiding the soft keyboard
 * first. Matching only ACTION_DOWN keeps a single press from searching twice, once for down and
 * once for up.
 */
package com.prinovex.yilian.work_table_activity.account_reminder;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ReminderSearchKeyListener implements View.OnKeyListener {
    private final Account_of_reminders_Activity_3 activity;

    ReminderSearchKeyListener(Account_of_reminders_Activity_3 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Search when enter is pressed
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            activity.search();
        }
        // Returning false leaves the event unconsumed, so the EditText still gets its own default
        // handling of the key.
        return false;
    }
}
