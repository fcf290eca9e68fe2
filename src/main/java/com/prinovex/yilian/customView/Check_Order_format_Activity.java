/*
 * Lets the user prepare a vendor statement: pick an order type and dates, load the statement
 * lines, then send them with a memo. onCreate looks up the views and wires the list and button
 * listeners through initViews. onResume binds the query and type listeners, while the date panels
 * get listeners only when showEditMode or showPreviewMode runs. A loaded statement arrives in
 * onStatementLoaded, which keeps the lines and total that submitStatement later turns into a POST
 * to the saveOrsendVendorStatement endpoint. The POST's reply message is shown as a toast and
 * closes the activity.
 */
package com.prinovex.yilian.customView;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.ModelListAdapter;
import com.prinovex.yilian.mode.OrderItem2;
import com.prinovex.yilian.net.OrderIdListener;
import com.prinovex.yilian.net.OrderIdTask;
import com.prinovex.yilian.net.VendorStatementListener;
import com.prinovex.yilian.net.VendorStatementTask;
import com.prinovex.yilian.util.DateValue;
import com.prinovex.yilian.util.LogUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives loaded statement lines as a VendorStatementListener and the POST's reply as an
 * OrderIdListener.
 */
public class Check_Order_format_Activity extends Parent_root_Activity implements VendorStatementListener, OrderIdListener {
    /**
     * Both stay empty until a type is picked with request code 1, or a subclass fills them from a
     * loaded statement. They are sent as iAffirmID and iWhID.
     */
    protected String userId = "";
    protected String factoryId = "";
    ImageView startArrow;
    ImageView endArrow;
    ImageView preArrow;
    LinearLayout startDateLayout;
    LinearLayout endDateLayout;
    LinearLayout preStatementLayout;
    protected LinearLayout dateRangeLayout;
    protected LinearLayout extraLayout;

    protected LinearLayout remarkLayout;
    public EditText remarkEdit;

    public EditText memoEdit;
    protected TextView labelOne;
    protected TextView labelTwo;
    protected TextView labelThree;

    protected ModelListAdapter adapter;
    protected NoScrollListView listView;
    /**
     * Reused for every POST; submitStatement clears it first.
     */
    protected HashMap params = new HashMap();
    /**
     * Set to this in onCreate before initViews; toasts, color lookups and adapters use it, so it
     * is null before onCreate.
     */
    Context context;
    /**
     * Stays null until a statement loads; buildJson reads it when a statement is submitted.
     */
    List items;
    LinearLayout summaryLayout;
    protected LinearLayout detailLayout;
    LinearLayout buttonLayout;
    protected Button submitButton;
    protected Button cancelButton;
    protected Button sendButton;
    protected TextView typeText;
    protected TextView hintText;
    protected TextView startDateText;
    protected TextView endDateText;
    public TextView preStatementText;
    protected TextView totalText;
    protected LinearLayout resultLayout;
    /**
     * Today's year, zero-based month and day are set in onCreate; updateDateText formats whatever
     * values these fields hold.
     */
    int year;
    int month;
    int day;

    /**
     * Keeps at most one submit task: submitStatement cancels the previous one, and onDestroy
     * cancels the last.
     */
    OrderIdTask task;

    protected SharedPreferences prefs;

    /**
     * 查询的时间范围
     */
    DateValue startDate;
    DateValue endDate;

    protected LinearLayout bottomLayout;
    protected Button confirmButton;

    String pendingValue;

    /**
     * Log tag used when buildJson prints the generated JSON.
     */
    String tag = "Check_Order_format_Activity";
    String sum = "";

    public Check_Order_format_Activity() {
    }

    // POST 请求的回调
    @Override
    public void onOrderIdLoaded(String message) {
        // 返回提示
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // Every reply message closes the screen, whatever it says; the toast still shows after the
        // activity finishes.
        Check_Order_format_Activity.this.finish();
    }

    @Override
    public void onStatementLoaded(List items, String sum) {
        // Empties the previous list before the reference is replaced; a new adapter is built for
        // the new list below.
        if (this.items != null && this.items.size() != 0) {
            this.items.clear();
        }
        // Sent with the next POST as iSum. It is "" until a statement has loaded.
        this.sum = sum;
        this.items = items;
        // A new adapter is created on each load instead of refreshing the old one.
        adapter = new ModelListAdapter(items, context);
        listView.setAdapter(adapter);
        totalText.setText(sum);
        // Shows the result panel again after showPreviewMode has hidden it.
        resultLayout.setVisibility(View.VISIBLE);
    }

    // 发送 POST 请求
    void submitStatement(String status) {
        if(params.size() != 0){
            params.clear();
        }
        // Reads the token from the "userdata" preferences; a missing token is sent as an empty
        // string.
        params.put("token", prefs.getString("user_token", ""));
        params.put("iWhID", factoryId);
        params.put("iAffirmID", userId);
        // The date texts come from updateDateText as year-month-day without zero padding, and a
        // midnight time is appended to each before sending.
        params.put("cStartTime", startDateText.getText().toString() + " 00:00:00");
        params.put("cEndTime", endDateText.getText().toString() + " 00:00:00");
        params.put("cUserID",prefs.getString("user_cUserID",""));
        params.put("cPreStatementDate",preStatementText.getText().toString()+ " 00:00:00");
        params.put("iSum", sum);
        // iStates carries whatever status string the caller passes in.
        params.put("iStates", status);
        params.put("cMemo",memoEdit.getText().toString());
        params.put("json", buildJson());
        // Any earlier task is cancelled, if it is still running, and dropped before a new one is
        // built, so two submissions are not in flight at once.
        if (task != null) {
            if (!task.isCancelled()) {
                task.cancel(true);
            }
            task = null;
        }
        task = new OrderIdTask(this, "POST", Check_Order_format_Activity.this, null);
        task.setPageName("Check_Order_format_Activity");
        // 设置接口名
        task.setEndpoint("yum/vendorStatement/saveOrsendVendorStatement");
        task.execute(params);
    }

    /**
     * Must run after setContentView, because every lookup reads the inflated check_order_format
     * layout; bindListeners comes last since it needs listView and the buttons.
     */
    void initViews() {

        listView = (NoScrollListView) findViewById(R.id.list_view);
        typeText = (TextView) findViewById(R.id.order_type);
        hintText = (TextView) findViewById(R.id.nav_hint);
        summaryLayout = (LinearLayout) findViewById(R.id.summary_layout);
        detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
        buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
        memoEdit = (EditText)findViewById(R.id.edit);
        preStatementText = (TextView)findViewById(R.id.vendor_settlement);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_action_panel);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        submitButton = (Button) findViewById(R.id.vendor_check);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        sendButton = (Button) findViewById(R.id.send_button);
        startDateText = (TextView) findViewById(R.id.start_date);
        endDateText = (TextView) findViewById(R.id.end_date);
        totalText = (TextView) findViewById(R.id.summay);
        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        startArrow = (ImageView) findViewById(R.id.start_arrow);
        endArrow = (ImageView) findViewById(R.id.end_arrow);
        preArrow = (ImageView) findViewById(R.id.settle_arrow);
        startDateLayout = (LinearLayout) findViewById(R.id.start_date_panel);
        endDateLayout = (LinearLayout) findViewById(R.id.end_date_panel);
        preStatementLayout = (LinearLayout) findViewById(R.id.settle_date_panel);
        dateRangeLayout = (LinearLayout)findViewById(R.id.action_panel);
        extraLayout = (LinearLayout) findViewById(R.id.extra_panel);
        // The extra panel starts hidden, and subclasses can show it through the protected field.
        extraLayout.setVisibility(View.GONE);
        remarkLayout = (LinearLayout) findViewById(R.id.remark_panel);
        remarkEdit = (EditText) findViewById(R.id.remark_edit);
        labelOne = (TextView) findViewById(R.id.label1);
        labelTwo = (TextView) findViewById(R.id.label2);
        labelThree = (TextView) findViewById(R.id.label3);
        bindListeners();
    }

    /**
     * Writes each OrderItem2 as an object with iOrderID, dDate, iMoney and cAbstract keys.
     * Wrapping the array in an object and reading it back with getString yields the array's JSON
     * text, e.g. "[]" for an empty list. If items is null, items.size() throws inside the try, the
     * exception is printed, and "json" is sent as an empty string.
     */
    String buildJson() {
        String json = "";
        JSONObject jSONObjectItem = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < items.size(); i++) {
                JSONObject jo = new JSONObject();
                OrderItem2 item = (OrderItem2)items.get(i);
                jo.put("iOrderID", item.getOrderId());//订单ID
                // The item's date gets the same midnight suffix as the range dates.
                jo.put("dDate",item.getDate()+" 00:00:00");//日期
                jo.put("iMoney", item.getMoney());//金额
                jo.put("cAbstract", item.getSummary());//备注摘要

                jsonArray.put(jo);
            }
            jSONObjectItem.put("json", jsonArray);// 整个json串
            json = jSONObjectItem.getString("json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.logDebug(tag, json);
        return json;
    }

    /**
     * Protected so subclasses can replace the list, cancel and send wiring; each listener gets
     * this activity.
     */
    protected void bindListeners() {
        listView.setOnItemClickListener(new CheckOrderItemClickListener(this));
        cancelButton.setOnClickListener(new SettlementDateClickListener(this));
        sendButton.setOnClickListener(new CheckOrderDateSearchListener(this));
    }

    // 绑定 查询 点击事件
    void bindSubmitClicks() {
        submitButton.setOnClickListener(new CheckOrderQueryListener(this));
        typeText.setOnClickListener(new OpenSetTypeListener(this));
    }

    /**
     * Only showEditMode and showPreviewMode call this, so the date panels have no click listeners
     * until one of them runs.
     */
    void bindDateClicks() {
        startDateLayout.setOnClickListener(new StartDatePickerListener(this));
        endDateLayout.setOnClickListener(new EndDatePickerListener(this));
        preStatementLayout.setOnClickListener(new SettleDatePickerListener(this));
    }

    /**
     * Shows the type selector and the detail and button panels, hides the hint, colors the three
     * dates blue with arrows, and makes the dates pickable.
     */
    public void showEditMode() {
        typeText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        summaryLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        startDateText.setTextColor(ContextCompat.getColor(context, R.color.blue));
        endDateText.setTextColor(ContextCompat.getColor(context, R.color.blue));
        preStatementText.setTextColor(ContextCompat.getColor(context, R.color.blue));
        startArrow.setVisibility(View.VISIBLE);
        endArrow.setVisibility(View.VISIBLE);
        preArrow.setVisibility(View.VISIBLE);
        bindDateClicks();
    }

    /**
     * setOnClickListener makes a view clickable again, so a later showEditMode or showPreviewMode
     * undoes the setClickable(false) calls here.
     */
    public void showReadOnlyMode() {
        typeText.setVisibility(View.GONE);
        hintText.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        startDateLayout.setClickable(false);
        endDateLayout.setClickable(false);
        preStatementLayout.setClickable(false);
    }

    /**
     * Hides the result panel until the next statement loads, and makes the three dates editable as
     * in edit mode.
     */
    public void showPreviewMode() {
        summaryLayout.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        startDateText.setTextColor(ContextCompat.getColor(context, R.color.blue));
        endDateText.setTextColor(ContextCompat.getColor(context, R.color.blue));
        preStatementText.setTextColor(ContextCompat.getColor(context, R.color.blue));
        startArrow.setVisibility(View.VISIBLE);
        endArrow.setVisibility(View.VISIBLE);
        preArrow.setVisibility(View.VISIBLE);
        bindDateClicks();
    }

    /**
     * The key picks which text to fill from the current year, month and day; the month is shown
     * plus one because Calendar months start at 0, so month 0 appears as 1. An unknown key changes
     * nothing.
     */
    void updateDateText(String result) {
        if (result.equals("check_order_start")) {
            startDateText.setText(year + "-" + (month + 1) + "-" + day + "");
            startDate = new DateValue(year, month, day);
        } else if (result.equals("check_order_end")) {
            endDateText.setText(year + "-" + (month + 1) + "-" + day + "");
            endDate = new DateValue(year, month, day);
        } else if (result.equals("jiezhang")) {
            preStatementText.setText(year + "-" + (month + 1) + "-" + day + "");
            endDate = new DateValue(year, month, day);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 断言为订单类型回执
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 把类型文本框类别 设置为返回值类别
            String msgReceipt = data.getStringExtra("currentType");
            // getStringExtra returns null for a missing extra, and that null is what
            // submitStatement then sends.
            userId = data.getStringExtra("cUserID");
            factoryId = data.getStringExtra("cFactoryID");
            typeText.setText(msgReceipt);
        }
    }

    /**
     * Field initializers run while the object is built, before onCreate, so this listener exists
     * before any view does.
     */
    DatePickerDialog.OnDateSetListener dateListener = new CheckOrderDateSetListener(this);

    VendorStatementTask statementTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes the inherited progress dialog if it is already showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        setContentView(R.layout.check_order_format);
        // The private "userdata" file holds the user_token and user_cUserID values read in
        // submitStatement.
        prefs = this.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        showTitle("账期提醒");
        context = this;
        initViews();
        // The date fields start at today's date.
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an in-flight submit task when the activity is destroyed.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page-end call here pairs with the page-start call in onResume; className is an
        // instance field, so it is set before either method runs.
        MobclickAgent.onPageEnd(className);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(className);
        MobclickAgent.onResume(this);
        bindSubmitClicks();
    }

    private final String className = "Check_Order_format_Activity";

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击空白区域 自动隐藏软键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Both checks are needed: nothing may have focus, and a focused view that is not
            // attached to a window has no window token.
            if (this.getCurrentFocus() != null) {
                if (this.getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The touch is always passed on to the superclass, even after the keyboard is hidden.
        return super.onTouchEvent(event);
    }
}
