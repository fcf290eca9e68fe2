/*
 * Runs a search from the list activity's search field when Enter is pressed. The soft keyboard is
 * hidden, the typed text becomes the activity's keyword, paging is reset and loadData is called.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements View.OnKeyListener {
    final Base_System_List_Activity activity;

    SearchKeyListener(Base_System_List_Activity a) {
        this.activity = a;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key's down event searches, so one press loads once.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager mInputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            //隐藏软键盘
            mInputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

            activity.keyword = activity.searchInput.getText().toString();
            activity.resetPage();
            activity.loadData();
        }

        // Returning false leaves every key event unconsumed, so the view's own key handling still
        // runs, even after a search.
        return false;
    }
}
