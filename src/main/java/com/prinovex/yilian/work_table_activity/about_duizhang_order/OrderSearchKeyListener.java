/*
 * Runs a keyword search of the waiting-order list when Enter is pressed in the search field. On an
 * Enter key-down it hides the soft keyboard and ignores an empty field. Otherwise it stores the
 * text as the activity's keyword, cancels any unfinished earlier request, and posts the activity's
 * states and keyword to the vendor statement list endpoint. The activity is handed to the new task
 * twice, along with its progress dialog.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.net.BaseResultTask;

import java.util.HashMap;

class OrderSearchKeyListener implements View.OnKeyListener {
    final Wait_Confirm_Order_activity activity;

    OrderSearchKeyListener(Wait_Confirm_Order_activity order_activity) {
        this.activity = order_activity;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Every key but Enter, and Enter's release, passes through
        // unconsumed.
        if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (this.activity.searchEdit.getText().toString().equals("")) {
            return false;
        }
        this.activity.keyword = this.activity.searchEdit.getText().toString();
        // An earlier request that is still live is cancelled and dropped, so only the newest
        // search feeds the list.
        if (this.activity.httpTask != null && !this.activity.httpTask.isCancelled()) {
            this.activity.httpTask.cancel(true);
            this.activity.httpTask = null;
        }
        this.activity.httpTask = new BaseResultTask(this.activity, "POST", this.activity, this.activity.progressDialog);
        this.activity.httpTask.setEndpoint("yum/vendorStatement/vendorStateList");
        this.activity.httpTask.execute(new HashMap[]{new ErpRequestParams(this.activity.context).statesSearchParams(this.activity.states, this.activity.keyword)});
        // The event is never reported as consumed, even after a search starts.
        return false;
    }
}
