/*
 * Starts a fresh inventory query with the typed search key when ENTER is pressed in the search
 * box. It hides the soft keyboard, stores the key on the activity, resets paging and cancels any
 * pending request before calling loadData.
 */
package com.prinovex.yilian.work_table_activity.inquire_inventory;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements View.OnKeyListener {

    final Inquire_Inventory_Activity activity;

    SearchKeyListener(Inquire_Inventory_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Runs once per ENTER press, on its down event; returning false lets the EditText still
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().
                            getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // These assignments must come before loadData, which reads searchKey, pageNumber and
            // reset from the activity.
            activity.searchKey = activity.searchEdit.getText().toString();
            activity.resetPage();
            // A request still pending from an earlier query is cancelled and dropped before the
            // new one starts.
            if (activity.task != null && !activity.task.isCancelled()) {
                activity.task.cancel(true);
                activity.task = null;
            }
            activity.loadData();
        }
        return false;
    }
}
