/*
 * Customer list screen. Each onResume posts a paged request for customers. The reply reaches
 * onStringResult, which empties the customers list, parses the JSON into CustomerItem rows and
 * binds a new PairListAdapter to the list view. Row clicks go to a listener class that is given
 * this activity, and setBackActivity is given the add-customer screen.
 */
package com.prinovex.yilian;

import android.os.Bundle;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.adapter.PairListAdapter;
import com.prinovex.yilian.customView.Parent_Add_Activity;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.CustomerItem;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSettingActivity extends Parent_Add_Activity implements StringResultCallback{
    ListView listView;
    PairListAdapter adapter;
    List customers = new ArrayList();
    BaseResultTask request;
    /**
     * Both values stay at their starting values within this file, so each request asks for page 1
     * with 10 customers.
     */
    String pageSize = "10";
    String pageIndex = "1";
    private final String TAG = "CustomerSettingActivity";
    @Override
    public void onStringResult(String s) {
        LogUtil.logDebug("AAA", "CustomerSet content---"+s);
        // Clearing before parsing keeps a repeated reply from piling duplicate rows onto the
        // earlier ones.
        if(customers != null && customers.size() > 0)
            customers.clear();
        parseCustomers(s);
        adapter = new PairListAdapter(this,customers);
        listView.setAdapter(adapter);
    }
    void parseCustomers(String result){
        try{
            JSONObject json = new JSONObject(result);
            // A missing or empty customers value gives an empty list instead of an error.
            if(json.has("customers")){
                String customers = json.getString("customers");
                if(!customers.equals("")){
                    JSONArray array = new JSONArray(customers);
                    for(int i = 0; i < array.length(); i++){
                        JSONObject info = (JSONObject)array.opt(i);
                        // Every key here is required. A missing key throws JSONException, which
                        // ends the loop but keeps the customers already added.
                        String phone = info.getString("cTelePhone");
                        String customerName = info.getString("cCusName");
                        String type = info.getString("cType");
                        String id = info.getString("iCusID");
                        String personName = info.getString("cPerson");
                        CustomerItem customer = new CustomerItem(type,customerName,phone,id,personName);
                        this.customers.add(customer);
                    }
                }
            }

        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("客户设置");
        showBackButton();
        setContentView(R.layout.activity_customer_setting);
        listView = (ListView)this.findViewById(R.id.customerListView);
        listView.setOnItemClickListener(new CustomerSettingItemClickListener(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        setBackActivity(CustomerSettingAddActivity.class);
        request = new BaseResultTask(this, "POST", this,progressDialog);
        request.setEndpoint("yum/customer/selectSC");
        UserRequestParams params = new UserRequestParams(this);
        // The request runs in onResume, so the list reloads when the user comes back from the add
        // or detail screens.
        request.execute(params.pagedParams(pageSize, pageIndex));
    }
}
