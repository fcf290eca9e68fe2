/*
 * Shows a list of people or vendors chosen by the "action" intent extra, which serves as the
 * request endpoint and as the key for both the page title and the row parsing. onCreate reads the
 * extras, builds the views and starts loadData. The result comes back through onStringResult,
 * which calls parseResponse to refill the shared items list and then creates or refreshes the
 * adapter. Separate listener classes read items, adapter, selectedId and selectedName directly to
 * handle single selection and return the choice. Subclasses change what is listed by overriding
 * parseResponse.
 */
package com.prinovex.yilian.work_table_activity.contact;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.PersonListAdapter;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.ContactItem;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LookupContacts_Activity extends Parent_root_Activity implements StringResultCallback{
    PersonListAdapter adapter;

    /**
     * One list instance is kept for the activity's life and cleared in place, so the adapter built
     * from it stays bound across reloads.
     */
    ArrayList items = new ArrayList();
    ListView listView;

    Button confirmButton;
    BaseResultTask request;

    /**
     * Required intent extra: onCreate calls equals on it, so the screen cannot start without it.
     */
    String action;
    /**
     * These start empty and keep the last confirmed choice; the confirm listener sends them back
     * even when no row is selected.
     */
    String selectedId = "";
    String selectedName = "";


    /**
     * From the "iVenID" extra; when it is null or empty, the request uses current parameters
     * instead of filtering by vendor.
     */
    String venId;


    String logTag = "LookupContactsActivity";
    private final String pageName = "LookupContracts_Activity";
    void setupConfirmButton() {
        confirmButton.setOnClickListener(new LookupContactsConfirmClickListener(this));
    }

    @Override
    public void onStringResult(String result) {
        parseResponse(result);

        // The adapter is created on the first result only; later results change items in place, so
        // notifying is enough.
        if (adapter == null) {
            adapter = new PersonListAdapter(this, items);
            listView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
    }


    /**
     * Sends a GET to the action endpoint. For example, a venId of "12" sends vendorIdParams("12"),
     * while null or "" falls back to currentParams.
     */
    void loadData() {
        request = new BaseResultTask(this, "GET", this, progressDialog);
        request.setEndpoint(action);

        if (venId != null && !venId.equals("")) {
            request.execute(new HashMap[]{new ErpRequestParams(this).vendorIdParams(venId)});
        } else {
            request.execute(new HashMap[]{new ErpRequestParams(this).currentParams()});
        }


    }

    void parseResponse(String response) {
        // Clearing first makes a reload replace the rows instead of appending to them.
        if(items.size() != 0){
            items.clear();
        }
        try {
            LogUtil.logDebug(logTag, response);

            JSONArray ar = new JSONArray(response);
            for(int i = 0;i<ar.length();i++){
                JSONObject contactItemJsonObject = ar.optJSONObject(i);
                // All three user endpoints are read with the same fields, mapped to ContactItem as
                // id, phone, icon and name; any field that is absent stays empty.
                if(action.equals("yum/sysUser/fPurchaseByVenID") || action.equals("yum/sysUser/fPurchaseManagerByVenID") || action.equals("yum/sysUser/fFStockByVenID")) {
                    String iVenPersonID = "";
                    String cPersonTel = "";
                    String cUserIcon = "";
                    String cUserName = "";

                    if (contactItemJsonObject.has("cUserID")) {
                        iVenPersonID = contactItemJsonObject.getString("cUserID");
                    }
                    if (contactItemJsonObject.has("cTel")) {
                        cPersonTel = contactItemJsonObject.getString("cTel");
                    }
                    if (contactItemJsonObject.has("cUserIcon")) {
                        cUserIcon = contactItemJsonObject.getString("cUserIcon");
                    }
                    if (contactItemJsonObject.has("cUserName")) {
                        cUserName = contactItemJsonObject.getString("cUserName");
                    }

                    ContactItem venPersonItem = new ContactItem(iVenPersonID, cPersonTel, cUserIcon, cUserName);


                    items.add(venPersonItem);
                }else if(action.equals("yum/sysVendor/collectedVendorList")){
                    String iVenPersonID = "";
                    String cPersonTel = "";


                    if (contactItemJsonObject.has("iVenID")) {
                        iVenPersonID = contactItemJsonObject.getString("iVenID");
                    }
                    if (contactItemJsonObject.has("cVenName")) {
                        cPersonTel = contactItemJsonObject.getString("cVenName");
                    }


                    ContactItem venPersonItem = new ContactItem(iVenPersonID, "", "iVenID", cPersonTel);


                    items.add(venPersonItem);
                }
            }
        }catch (Exception ex){
            // A parse failure is only printed; rows added before the failing element remain shown.
            ex.printStackTrace();
        }
    }

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        venId = this.getIntent().getStringExtra("iVenID");
        action = this.getIntent().getStringExtra("action");

        // Unknown actions fall back to the same title as the first user endpoint.
        if(action.equals("yum/sysUser/fPurchaseByVenID")){
            showTitle("选择业务员");
        }else if(action.equals("yum/sysUser/fPurchaseManagerByVenID")){
            showTitle("选择领料人");
        }else if(action.equals("yum/sysUser/fFStockByVenID")){
            showTitle("选择库管员");
        }else if(action.equals("yum/sysVendor/collectedVendorList")){
            showTitle("选择供应商");
        }else {
            showTitle("选择业务员");
        }


        // Must come before the findViewById calls below, which return views only after the layout
        // is set.
        setContentView(R.layout.activity_lookupcontacts);

        listView = (ListView) findViewById(R.id.pull_refresh_list);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        setupConfirmButton();

        listView.setOnItemClickListener(new LookupContactsItemClickListener(this));

        // Data
        loadData();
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
    }



}
