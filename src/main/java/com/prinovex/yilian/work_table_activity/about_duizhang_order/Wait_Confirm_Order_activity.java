/*
 * Lists vendor statements waiting for confirmation for the state, title and character received in
 * the intent. Each onResume posts the states and current keyword to the list endpoint. The JSON
 * reply comes back through onStringResult, is parsed into items, and is shown through an adapter
 * created on the first result. Later results refresh that same adapter. Touching the screen hides
 * the soft keyboard, and Umeng analytics tracks page start and end.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.TextItemListAdapter;
import com.prinovex.yilian.adapter2.OrderItem;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Wait_Confirm_Order_activity extends Parent_root_Activity implements StringResultCallback {
    /**
     * Set to this activity in onCreate.
     */
    Context context;

    ListView listView;
    /**
     * Search box; OrderSearchKeyListener handles its keys.
     */
    EditText searchEdit;
    /**
     * Replaced on every resume.
     */
    BaseResultTask httpTask;
    /**
     * Created on the first result and reused afterwards.
     */
    TextItemListAdapter adapter;

    /**
     * The same list object is handed to the adapter, so it must be mutated in place and never
     * reassigned.
     */
    ArrayList<OrderItem> items = new ArrayList<>();
    /**
     * Starts empty, so the first load in onResume sends no keyword filter.
     */
    String keyword = "";
    /**
     * Taken from the "iStates" extra in onCreate and sent with every request.
     */
    String states = "";
    String logTag = "Wait_Confirm_Order_activity";
    String title = "";
    String character="";

    @Override
    public void onStringResult(String ret) {
        // Clearing in place keeps the adapter's list reference valid, so notifyDataSetChanged
        // shows the new rows.
        items.clear();
        parseOrders(ret);
        // The first result creates and attaches the adapter; later results only notify it.
        if (adapter == null) {
            adapter = new TextItemListAdapter(this, items);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends one OrderItem per JSON entry to items; the caller clears items first.
     */
    void parseOrders(String jsonString) {
        LogUtil.logDebug(logTag, jsonString);
        try {
            JSONArray orders = new JSONArray(jsonString);
            for (int x = 0; x < orders.length(); x++) {
                JSONObject opt = orders.optJSONObject(x);
                // A missing ID becomes 0, so the row's id string is "0"; a non-numeric ID makes
                // getInt throw and stops parsing.
                int orderID = 0;
                if (opt.has("ID")) {
                    orderID = opt.getInt("ID");
                }
                String iSum = "";
                String cFac = "";
                String dDate = "";
                // cVenName, dPreStatementDate and iSum are optional and default to empty strings.
                if (opt.has("cVenName")) {
                    cFac = opt.getString("cVenName");
                }
                if (opt.has("dPreStatementDate")) {
                    dDate = opt.getString("dPreStatementDate");
                }
                if (opt.has("iSum")) {
                    iSum = opt.getString("iSum");
                }

                String id = String.valueOf(orderID);
                // For example, {"ID":12,"cVenName":"A","iSum":"3.5"} becomes OrderItem("A", "",
                // "3.5", "12").
                OrderItem item = new OrderItem(cFac, dDate, iSum, id);
                items.add(item);
            }
        } catch (Exception ex) {
            // Entries parsed before the failure stay in items and are still shown.
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A missing extra leaves title null.
        title = getIntent().getStringExtra("title");
        character = getIntent().getStringExtra("character");
        showTitle(title);
        // states is read before any request, because onResume runs after onCreate and sends it.
        states = getIntent().getStringExtra("iStates");
        // The layout must be set before findViewById, or the lookups find nothing.
        setContentView(R.layout.activiy_list);
        listView = (ListView) findViewById(R.id.lv_s);
        searchEdit = (EditText) findViewById(R.id.iv);
        searchEdit.setOnKeyListener(new OrderSearchKeyListener(this));
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }
    /**
     * Page name reported to Umeng analytics in onPause and onResume.
     */
    private final String pageName="Wait_Confirm_Order_activity";

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(Wait_Confirm_Order_activity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(Wait_Confirm_Order_activity.this);

        // Reloading on every resume refreshes the list when the user comes back from a child
        // screen.
        httpTask = new BaseResultTask(this, "POST", this, progressDialog);
        httpTask.setEndpoint("yum/vendorStatement/vendorStateList");
        // The argument order here is states first, then keyword.
        httpTask.execute(new ErpRequestParams(this).statesSearchParams(states, keyword));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the initial touch-down hides the keyboard, not every move or lift.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Both checks skip hiding when no view has focus or the focused view has no window.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event still reaches the default handler, whatever happened above.
        return super.onTouchEvent(event);
    }

}
