/*
 * Lets the user pick a warehouse, optionally type a search key, and page through that warehouse's
 * inventory fetched from the server in pages of 30 rows. loadData posts the warehouse id, page
 * size, page number and search key. The result comes back through onStringResult, which parses it
 * into the shared items list and refreshes the list adapter. The reset flag and pageNumber decide
 * whether a response replaces or extends the list; resetPage, the load-more listener and the
 * search listener set them before each loadData call. onResume always restarts from page one, so
 * returning from the warehouse picker reloads the list for the new choice.
 */
package com.prinovex.yilian.work_table_activity.inquire_inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Inquire_Inventory_Activity extends Parent_root_Activity implements StringResultCallback {

    ListView listView;
    /**
     * Backing list handed by reference to InventoryAdapter, so it is cleared and appended in place
     * and never reassigned.
     */
    ArrayList<InventoryItem> items = new ArrayList<>();
    EditText searchEdit;
    TextView warehouseTypeText;
    InventoryAdapter adapter;
    Context context;
    /**
     * Most recent request; the search listener cancels it before starting a new query.
     */
    BaseResultTask task;
    /**
     * Rows per request; parseResponse also compares each page's length with it to decide whether
     * more pages may exist.
     */
    int pageSize = 30;
    /**
     * One-based page index sent with each request; only the load-more listener advances it, and
     * resetPage puts it back to 1.
     */
    int pageNumber = 1;
    String searchKey = "";
    LinearLayout loadMoreLayout;
    ProgressBar progressBar;
    String logTag = "Inquire_Inventory_Activity";
    /**
     * Empty until a warehouse is chosen; loadData refuses to send a request while it is empty.
     */
    String warehouseId = "";
    String warehouseName = "";
    protected boolean reset = true;//是否是重置查询

    private final String pageName = "Inquire_Inventory_Activity";

    /**
     * 当页面重新获取数据时，应该将页码归一
     */
    public void resetPage() {
        pageNumber = 1;
        reset = true;
    }



    @Override
    public void onStringResult(String response) {
        parseResponse(response);
        // The adapter is created on the first response; afterwards it already shares items, so
        // notifying it is enough.
        if (adapter == null) {
            adapter = new InventoryAdapter(this, this, items);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 加载列表数据
     */
    void loadData() {
        // On the first onResume no warehouse has been chosen yet, so the user sees the toast
        // instead of a request.
        if (!warehouseId.equals("")) {
            task = new BaseResultTask(this, "POST", this, null);
            task.setEndpoint("yum/pickingApply/getInvenWare");
            // Reads pageSize, pageNumber and searchKey at call time, so callers must set them
            // first; e.g. the third load-more tap after a reset sends page 4 with size 30.
            task.execute(new HashMap[]{new ErpRequestParams(context).warehouseListParams(warehouseId, pageSize + "", pageNumber + "", searchKey)});
        } else {
            Toast.makeText(context, "请先选择要查询的仓库！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 解析服务器返回的json数据
     *
     * @param response json数据
     */
    void parseResponse(String response) {
        LogUtil.logDebug(logTag, response);
        // A reset query replaces the list contents; "load more" appends the next page to them.
        if (reset && items.size() != 0) {
            items.clear();
        }
        try {
            // The response must be a top-level JSON array; any parse error lands in the catch
            // below, leaving items as filled so far, possibly already cleared.
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // Missing keys leave a field as an empty string rather than null, so the adapter
                // can show each value directly.
                String name = "";
                String level = "";
                String describle = "";
                String unit = "";
                String quantity = "";
                String warehouseType = "";
                if (object.has("cInventoryName")) {
                    name = object.getString("cInventoryName");
                }
                if (object.has("cLevel")) {
                    level = object.getString("cLevel");
                }
                if (object.has("cDescribe")) {
                    describle = object.getString("cDescribe");
                }
                if (object.has("cUnitName")) {
                    unit = object.getString("cUnitName");
                }
                if (object.has("iQuantity")) {
                    quantity = object.getString("iQuantity");
                }
                if (object.has("cWhType")) {
                    warehouseType = object.getString("cWhType");
                }
                InventoryItem item = new InventoryItem(this, name, level, describle, unit, quantity, warehouseType);
                items.add(item);
            }
            // A full page means more rows may follow: 30 rows show the load-more bar and hide its
            // spinner, while 12 or 0 rows hide the bar.
            if (array.length() != 0 && array.length() == pageSize) {
                loadMoreLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                loadMoreLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 27 is the request code WarehouseTypeClickListener starts the picker with; the chosen id
        // and name come back as extras, and onResume, which runs after this, reloads for the new
        // warehouse.
        if (requestCode == 27 && resultCode == RESULT_OK) {
            warehouseId = data.getStringExtra("iVenPersonID");
            warehouseName = data.getStringExtra("cUserName");
            warehouseTypeText.setText(warehouseName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        showTitle("库存查询");
        // Dismisses a progress dialog inherited from the parent activity if one is still showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        setContentView(R.layout.inquire_inventory);
        listView = (ListView) findViewById(R.id.inventory_listView);
        searchEdit = (EditText) findViewById(R.id.inventory_search_edit);
        warehouseTypeText = (TextView) findViewById(R.id.wareHouse_type_text);
        loadMoreLayout = (LinearLayout) findViewById(R.id.bottom_load_more_layout);
        progressBar = (ProgressBar) findViewById(R.id.bottom_load_more_progress);
        // Each listener gets this activity and works directly on its package-visible fields.
        loadMoreLayout.setOnClickListener(new LoadMoreClickListener(this));
        warehouseTypeText.setOnClickListener(new WarehouseTypeClickListener(this));
        searchEdit.setOnKeyListener(new SearchKeyListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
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
        // Every return to the screen restarts from page one, so the response replaces the list.
        resetPage();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        loadData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // screen space hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 隐藏软键盘
            if (getCurrentFocus() != null &&
                    getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.
                        INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().
                                getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
