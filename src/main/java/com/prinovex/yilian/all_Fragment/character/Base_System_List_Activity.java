/*
 * Shows a searchable, paged list of system records fetched from a server endpoint chosen by the
 * subclass. onResume resets to page one and calls loadData, which builds a request task from
 * getRequestMethod, getApiPath and buildParams, and the response comes back through
 * onStringResult. That callback runs parseResponse to fill itemList, then rebuildLabels to turn
 * each item into display text through getItemLabel, and then installs a fresh adapter over labels.
 * The fields itemList, labels, page, keyword and clearOnLoad are shared state: they decide what
 * the next load asks for and whether its rows replace or extend the list.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.mode.Base_System_Item;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ClassName Base_System_List_Activity
 * @Description 现从用来显示工厂,供应商,业务经理,列表
 */
public abstract class Base_System_List_Activity extends Parent_root_Activity implements StringResultCallback {

    /**
     * Set to this in onCreate; buildParams passes it to the request parameter builder.
     */
    protected Activity activity;
    /**
     * A new adapter is created for every response rather than the old one being updated in place.
     */
    StringListAdapter adapter;

    /**
     * The footer spinner, hidden by updateLoadMore whenever a full page arrives.
     */
    ProgressBar loadingBar;
    /**
     * The footer row offering another page; updateLoadMore shows or hides it after each parse.
     */
    LinearLayout loadMoreView;
    ListView listView;
    EditText searchInput;

    /**
     * Holds the parsed records as Base_System_Item objects; rebuildLabels casts every element to
     * that type, so nothing else may be stored here.
     */
    protected ArrayList itemList = new ArrayList();

    BaseResultTask requestTask;


    /**
     * Search text that buildParams sends with each request.
     */
    String keyword = "";
    /**
     * Rows asked for per request. A response with exactly this many rows is what makes the
     * load-more footer appear.
     */
    int pageSize = 20;
    /**
     * One-based page number; resetPage sets it back to 1.
     */
    int page = 1;

    void resetPage() {
        this.page = 1;
    }

    /**
     * 提示是否有更多数据存在
     *
     * @param itemCount
     */
    protected void updateLoadMore(int itemCount) {
        /**
         * 显示"加载更多"
         */
        if ((itemCount != 0) && (itemCount == this.pageSize)) {
            // A full page (itemCount 20 with pageSize 20) suggests more rows may exist, so the
            // footer is shown with its spinner hidden, ready to be tapped.
            this.loadMoreView.setVisibility(LinearLayout.VISIBLE);
            this.loadingBar.setVisibility(LinearLayout.GONE);
        }
        /**
         * 隐藏"加载更多"
         */
        else if (itemCount < this.pageSize) {
            // A short page, such as 7 rows or 0, means the end was reached. A count above pageSize
            // matches neither branch and leaves the footer as it was.
            this.loadMoreView.setVisibility(LinearLayout.GONE);
        }
    }

    /**
     * Runs once per finished request. parseResponse must come before rebuildLabels, because
     * rebuildLabels reads the itemList that parseResponse has just filled.
     */
    @Override
    public void onStringResult(String content) {
        parseResponse(content);
        rebuildLabels();
        // The adapter is given labels, not itemList, so each list row shows the text from
        // getItemLabel.
        adapter = new StringListAdapter(this, this, labels);
        // 填充数据
        listView.setAdapter(adapter);
    }

    void loadData() {
        // Only one request is held at a time. An earlier task that is not yet cancelled is
        // cancelled and released before the next is built, for example when a new search starts
        // while the previous page is still loading.
        if (this.requestTask != null && !this.requestTask.isCancelled()) {
            this.requestTask.cancel(true);
            this.requestTask = null;
        }

        // A new task is built for every load, and its endpoint is set before execute so that the
        // request goes to getApiPath().
        this.requestTask = new BaseResultTask(this, this.getRequestMethod(), this, this.progressDialog);
        this.requestTask.setEndpoint(this.getApiPath());

        // buildParams is evaluated at this call, so the request carries page and keyword as they
        // stand now.
        this.requestTask.execute(buildParams());
    }

    /**
     * The endpoint path. The exact value "yum/sysUser/getRegList" also selects the user-list
     * parsing branch in parseResponse.
     */
    protected abstract String getApiPath();

    /**
     * When true, the next parse replaces itemList. When false, the next parse appends to it and
     * then sets the flag back to true, so a false value affects one response only.
     */
    protected boolean clearOnLoad = true;

    protected boolean loadingMore = false;

    /**
     * Set by the user list: its rows open the person detail instead of the system detail.
     */
    protected boolean requesting = false;

    /**
     * Display strings that run parallel to itemList: after rebuildLabels, index i here holds the
     * label of item i.
     */
    protected ArrayList labels = new ArrayList();

    /**
     * 转载数据
     *
     * @param content
     */
    public void parseResponse(String content) {
        // For example, with 20 items held and clearOnLoad true, the old items are dropped before
        // the new rows are added. With clearOnLoad false, they stay and the new rows follow them.
        if ((this.itemList.size() != 0) && this.clearOnLoad) {
            this.itemList.clear();
        } else {
            this.clearOnLoad = true;
        }
        try {
            com.prinovex.yilian.util.LogUtil.logDebug("sunday", "content is " + content);
            // Counts the rows in this response, not in itemList, so the load-more state reflects
            // only the latest page. It stays 0 when neither a user array nor a known list key is
            // found.
            int itemCount = 0;
            JSONObject jsonObj;
            JSONObject item;
            /*解析用户列表*/
            if (getApiPath().equals("yum/sysUser/getRegList")) {
                // The user endpoint returns a bare JSON array, while the other endpoints return an
                // object that wraps their array under a key.
                JSONArray regListJson = new JSONArray(content);
                itemCount = regListJson.length();
                for (int i = 0; i < regListJson.length(); i++) {
                    item = regListJson.optJSONObject(i);
                    // Each field defaults to the empty string, and a missing key leaves it that
                    // way instead of failing the row.
                    String itemID = "";
                    String itemName = "";
                    String mobileNo = "";
                    String email = "";
                    String userIcon = "";
                    if (item.has("cUserID")) {
                        itemID = item.getString("cUserID");
                    }
                    if (item.has("cUserName")) {
                        itemName = item.getString("cUserName");
                    }
                    if (item.has("cMobileNo")) {
                        mobileNo = item.getString("cMobileNo");
                    }
                    if (item.has("cEmail")) {
                        email = item.getString("cEmail");
                    }
                    if (item.has("cUserIcon")) {
                        userIcon = item.getString("cUserIcon");
                    }
                    // A user row uses the seven-argument constructor, with the last two arguments
                    // left empty.
                    Base_System_Item baseSystemItem = new Base_System_Item(itemID, itemName, mobileNo, email, userIcon, "", "");
                    itemList.add(baseSystemItem);

                    com.prinovex.yilian.util.LogUtil.logDebug("sunday", "---size---" + itemList.size());
                }
            } else {
                // Vendors are checked first, so a response holding both keys is parsed only as a
                // vendor list.
                jsonObj = new JSONObject(content);
                if (jsonObj.has("vendors")) {

                    // The array is read as a string and then parsed again, which works whether the
                    // server nests a real array or sends it as a JSON-encoded string.
                    String vendors = jsonObj.getString("vendors");
                    JSONArray vendorList = new JSONArray(vendors);
                    itemCount = vendorList.length();
                    for (int i = 0; i < vendorList.length(); i++) {
                        item = vendorList.optJSONObject(i);

                        String itemID = "";
                        String itemName = "";
                        String usedPortQty = "";
                        String type = "";
                        String itemAddress = "";
                        String portnum = "";
                        String organization = "";
                        String legalPerson = "";
                        String adminName = "";
                        String telephone = "";
                        String adminPhone = "";
                        String state = "";
                        String lng = "";

                        String lat = "";
                        if (item.has("iUsedPortQty")) {
                            usedPortQty = item.getString("iUsedPortQty");
                        }
                        if (item.has("cAdminPhone")) {
                            adminPhone = item.getString("cAdminPhone");
                        }

                        if (item.has("cAddress")) {
                            itemAddress = item.getString("cAddress");
                        }
                        if (item.has("cAdminName")) {
                            adminName = item.getString("cAdminName");
                        }
                        if (item.has("cVenType")) {
                            type = item.getString("cVenType");
                        }

                        if (item.has("cLegalPerson")) {
                            legalPerson = item.getString("cLegalPerson");
                        }
                        if (item.has("cState")) {
                            state = item.getString("cState");
                        }
                        if (item.has("cOrganization")) {
                            organization = item.getString("cOrganization");
                        }
                        if (item.has("cVenName")) {
                            itemName = item.getString("cVenName");
                        }
                        if (item.has("iVenID")) {
                            itemID = item.getString("iVenID");
                        }
                        if (item.has("iPortQty")) {
                            portnum = item.getString("iPortQty");
                        }
                        if (item.has("cTelePhone")) {
                            telephone = item.getString("cTelePhone");
                        }
                        if (item.has("lng")) {
                            lng = item.getString("lng");
                        }
                        if (item.has("lat")) {
                            lat = item.getString("lat");
                        }

                        // A vendor row uses the fourteen-argument constructor. Its argument order
                        // differs from the factory branch, so each branch must be matched to the
                        // constructor on its own.
                        Base_System_Item baseSystemItem = new Base_System_Item(itemID, itemName, organization, type, itemAddress, portnum, usedPortQty, legalPerson, telephone,
                                adminName, adminPhone, state, lng, lat);

                        itemList.add(baseSystemItem);

                    }
                }
                /*解析工厂列表*/
                else if (jsonObj.has("sysFactorys")) {
                    // Same read-as-string-then-parse step as for vendors.
                    String factories = jsonObj.getString("sysFactorys");
                    JSONArray factoryList = new JSONArray(factories);
                    itemCount = factoryList.length();
                    for (int i = 0; i < factoryList.length(); i++) {
                        item = factoryList.optJSONObject(i);

                        String fileName = "";
                        String type = "";
                        String adminPhone = "";
                        String adminName = "";
                        String itemAddress = "";
                        String telephone = "";
                        String organization = "";
                        String factoryId = "";
                        String factoryName = "";
                        String portQty = "";
                        String usedPortQty = "";
                        String legalPerson = "";
                        String lng = "";
                        String lat = "";
                        if (item.has("cAdminPhone")) {
                            adminPhone = item.getString("cAdminPhone");
                        }
                        if (item.has("iUsedPortQty")) {
                            usedPortQty = item.getString("iUsedPortQty");
                        }

                        if (item.has("cAddress")) {
                            itemAddress = item.getString("cAddress");
                        }
                        if (item.has("cFactoryName")) {
                            factoryName = item.getString("cFactoryName");
                        }
                        if (item.has("cAdminName")) {
                            adminName = item.getString("cAdminName");
                        }

                        if (item.has("iFactoryID")) {
                            factoryId = item.getString("iFactoryID");
                        }
                        if (item.has("cLegalPerson")) {
                            legalPerson = item.getString("cLegalPerson");
                        }
                        if (item.has("cOrganization")) {
                            organization = item.getString("cOrganization");
                        }
                        if (item.has("cFactoryType")) {
                            type = item.getString("cFactoryType");
                        }
                        if (item.has("cFileName")) {
                            fileName = item.getString("cFileName");
                        }
                        if (item.has("cTelePhone")) {
                            telephone = item.getString("cTelePhone");
                        }
                        if (item.has("iPortQty")) {
                            portQty = item.getString("iPortQty");
                        }
                        if (item.has("lng")) {
                            lng = item.getString("lng");
                        }
                        if (item.has("lat")) {
                            lat = item.getString("lat");
                        }

                        // A factory row uses a fifteen-argument constructor, with an empty string
                        // in the thirteenth position.
                        Base_System_Item baseSystemItem = new Base_System_Item(adminPhone, usedPortQty, itemAddress, factoryName, adminName, factoryId, legalPerson, organization, type,
                                fileName, telephone, portQty, "", lng, lat);

                        itemList.add(baseSystemItem);
                    }
                }
            }
            // Reached only if every row parsed. An exception skips this call and leaves the footer
            // as it was, while any rows already added stay in itemList.
            updateLoadMore(itemCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the paging values to strings, so pageSize 20 and page 3 become "20" and "3", and
     * passes them with keyword to the shared parameter builder.
     */
    public HashMap buildParams() {
        com.prinovex.yilian.http.ErpRequestParams params = new com.prinovex.yilian.http.ErpRequestParams(
                this.activity);
        return params.pagedSearchParams("" + pageSize, "" + page, keyword);
    }

    /**
     * Defaults to POST; a subclass overrides this for an endpoint that needs another method.
     */
    protected String getRequestMethod() {
        return "POST";
    }

    /**
     * Rebuilds labels from scratch so no label of a removed item survives. It must run after
     * parseResponse for the label order to match itemList.
     */
    void rebuildLabels() {
        if (this.labels.size() != 0) {
            this.labels.clear();
        }
        for (int i = 0; i < this.itemList.size(); i++) {
            this.labels.add(getItemLabel((Base_System_Item) this.itemList.get(i)));
        }
    }

    /**
     * Each subclass decides which text of an item is shown as its row.
     */
    protected abstract String getItemLabel(Base_System_Item i);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply the more_container, loading_more, list_view and search_text
        // views, which are looked up by id below.
        this.setContentView(com.prinovex.yilian.R.layout.activity_single_list_screen);
        this.activity = this;

        // The screen title comes from the "title" extra of the launching intent.
        String title = this.getIntent().getStringExtra("title");
        this.showTitle(title);

        this.loadMoreView = (LinearLayout) this.findViewById(com.prinovex.yilian.R.id.more_container);
        this.loadingBar = (ProgressBar) this.findViewById(com.prinovex.yilian.R.id.loading_more);
        /*点击加载更多*/
        this.loadMoreView.setOnClickListener(new LoadMoreClickListener(this));

        this.listView = (ListView) this.findViewById(com.prinovex.yilian.R.id.list_view);
        this.searchInput = (EditText) this.findViewById(com.prinovex.yilian.R.id.search_text);
        /*设置软键盘的搜索钮并监听搜索事件*/
        this.searchInput.setOnKeyListener(new SearchKeyListener(this));
        /*点击item item点击事件*/
        this.listView.setOnItemClickListener(new ItemClickListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from the first page with the current keyword, so returning to this
        // screen fetches the list again.
        this.resetPage();
        this.loadData();
    }

    /**
     * A touch-down that reaches the activity hides the soft keyboard when a focused view is
     * attached to a window. The event then goes on to the default handling, so the return value is
     * unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
