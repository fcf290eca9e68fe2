/*
 * Runs a purchase-order search when Enter is pressed in the draft screen's search box. It hides
 * the soft keyboard, stores the box's text as the activity's keyword, and replaces the activity's
 * loadTask with a new POST request. That request carries the keyword and the activity's states.
 * The activity acts as both context and result callback and shares its progress dialog.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.BaseResultTask;

class EnterKeyListener implements View.OnKeyListener {

    final Pro_YeWu_CaoGaoActivity activity;

     EnterKeyListener(Pro_YeWu_CaoGaoActivity activity) {
        this.activity = activity;
    }

    /**
     * Android delivers Enter as both a down and an up event; only the down event searches. The
     * cancel below keeps only the latest request. Empty input sends nothing and leaves keyword
     * unchanged.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both conditions must hold, so other keys and the matching key-up event fall through
        // untouched.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 先隐藏键盘
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            // Only the exact empty string is skipped; text of spaces alone is still sent as a
            // keyword.
            if (!activity.searchInput.getText().toString().equals("")) {
                activity.keyword = activity.searchInput.getText().toString();
                if (activity.loadTask != null && !activity.loadTask.isCancelled()) {
                    activity.loadTask.cancel(true);
                    activity.loadTask = null;
                }
                // The activity is passed twice, once as context and once as the callback that
                // receives the result.
                activity.loadTask = new BaseResultTask(activity, "POST", activity, activity.progressDialog);
                activity.loadTask.setEndpoint("yum/puOrder/puOrders");
                // The argument order here is keyword first, then states.
                activity.loadTask.execute(new UserRequestParams(activity).stateSearchParams(activity.keyword, activity.states));
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles Enter itself.
        return false;
    }
}
