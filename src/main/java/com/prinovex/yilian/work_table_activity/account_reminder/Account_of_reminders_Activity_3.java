/*
 * Shows a searchable list of account reminders. Each resume, and each Enter press in the search
 * box, runs a VendorReminderTask with the current search text. onRemindersLoaded then stores the
 * result in orderList and rebuilds the adapter. The key and item click listeners get this activity
 * and read searchEdit, orderList and character from it directly, so subclasses only relabel the
 * column headers and reuse the whole flow. Touching outside an input hides the soft keyboard.
 */
package com.prinovex.yilian.work_table_activity.account_reminder;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.TextItemListAdapter;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.ReminderCallback;
import com.prinovex.yilian.net.VendorReminderTask;

import java.util.ArrayList;
import java.util.HashMap;

public class Account_of_reminders_Activity_3 extends Parent_root_Activity implements ReminderCallback {
    // UI elements
    EditText searchEdit;
    protected TextView customerLabel, amountLabel, overdueLabel;
    protected ListView listView;

    // Adapter & data
    TextItemListAdapter adapter;

    // Task
    VendorReminderTask searchTask;

    /**
     * Taken from the "character" intent extra, stays an empty string when the extra is absent, and
     * is forwarded to the detail screen.
     */
    String character = "";
    /**
     * Null until the first result arrives; the detail click listener indexes into it by row
     * position.
     */
    protected ArrayList orderList;
    private final String pageName = "Account_of_reminders_Activity_3";

    /**
     * Cancels any task still held before starting a new one, so searchTask refers to at most one
     * search at a time.
     */
    void search() {
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }

        // The activity is passed both as context and as the callback, so results come back through
        // onRemindersLoaded.
        searchTask = new VendorReminderTask(this, "POST", this, progressDialog);

        searchTask.execute(new HashMap[]{new UserRequestParams(this).searchParamsUser(searchEdit.getText().toString())});
    }

    @Override
    public void onRemindersLoaded(ArrayList reminders) {
        // Replaces the list reference instead of merging into it, and a fresh adapter is built, so
        // the view always shows only the latest result.
        orderList = reminders;

        LogUtil.logDebug("sunday", "mList.size() is " + orderList.size());

        adapter = new TextItemListAdapter(this, orderList);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitle("账期提醒");

        if (this.getIntent().getStringExtra("character")!= null)
            character = this.getIntent().getStringExtra("character");



        // Must run before the findViewById calls below; subclasses set the header labels after
        // super.onCreate returns, when these views exist.
        setContentView(R.layout.activity_order_item_list_3);

        overdueLabel = (TextView) findViewById(R.id.overdue_label);
        amountLabel = (TextView) findViewById(R.id.amount_label);
        customerLabel = (TextView) findViewById(R.id.customer_label);

        // Search
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.setOnKeyListener(new ReminderSearchKeyListener(this));

        // List view
        listView = (ListView) findViewById(R.id.orderlist);
        listView.setOnItemClickListener(new ReminderDetailClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);

        // Searching on every resume reloads the list with the current search text when the user
        // comes back from the detail screen.
        search();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focus and its window token are both checked first, since either may be missing when
        // nothing has focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            ((InputMethodManager) Account_of_reminders_Activity_3.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }
}
