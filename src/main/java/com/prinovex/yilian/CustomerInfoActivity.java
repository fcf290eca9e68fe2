/*
 * Read-only view of one customer, built on the add-customer form of Parent_Add_Activity. onCreate
 * labels the form, hides the save button and disables the fields. If the launching intent carries
 * an iCusID, it then sends a GET for that customer. The JSON reply reaches onStringResult, which
 * copies the first customer's type, contact, phone and name into the form. Clicks on the edit icon
 * and the save button are handled by listener classes attached in onResume.
 */
package com.prinovex.yilian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.customView.Parent_Add_Activity;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfoActivity extends Parent_Add_Activity implements StringResultCallback{
    BaseResultTask request;
    /**
     * Starts false to match the fields, which onCreate disables.
     */
    boolean editing = false;
    String customerId = "";
    String personName = "", phone = "", customerName = "";
    String lastType = "";
    private final String TAG = "CustomerInfoActivity";
    @Override
    public void onStringResult(String s) {
        LogUtil.logDebug("AAA", "CustomerInfo content---"+s);
        fillFields(s);
    }

    /**
     * Turns all of the form's inputs on or off together, the type picker layout included.
     */
    void setFieldsEnabled(boolean enabled){
        nameInput.setEnabled(enabled);
        pickerLayout.setEnabled(enabled);
        inputName.setEnabled(enabled);
        inputCode.setEnabled(enabled);
    }
    void fillFields(String result){
        String customers;
        try {
            JSONObject json = new JSONObject(result);
            customers = json.getString("customers");
            // An empty customers string means there is no record, and the form is left as it was.
            if(customers.equals(""))
                return;
            JSONArray array = new JSONArray(customers);
            // Only the first customer in the array is shown. An empty array throws
            // JSONException here, and nothing is filled.
            JSONObject info = array.getJSONObject(0);
            // When a key is absent, the matching field keeps the value it already held.
            if(info.has("cPerson"))
                personName = info.getString("cPerson");
            if(info.has("cTelePhone"))
                phone = info.getString("cTelePhone");
            if(info.has("cCusName"))
                customerName = info.getString("cCusName");
            if(info.has("cType"))
                typeName = info.getString("cType");
            typeText.setText(typeName);
            inputName.setText(personName);
            inputCode.setText(phone);

            nameInput.setText(customerName);
            lastType = typeName;
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("客户");
        setLabels("类别","联系人","电话");
        setHints("", "", "");
        setIcon(0, android.R.drawable.ic_menu_edit);
        submitButton.setText("保存");
        submitButton.setVisibility(View.GONE);
        rootLayout.setVisibility(View.VISIBLE);
        editing = false;
        setFieldsEnabled(false);
        Intent intent = getIntent();
        if(intent != null){
            customerId = intent.getStringExtra("iCusID");
            // A null or empty id skips the request, and the form then shows only its labels.
            if(customerId != null && !customerId.equals("")){
                request = new BaseResultTask(this, "GET", this, progressDialog);
                request.setEndpoint("yum/customer/selectOne");
                UserRequestParams params = new UserRequestParams(this);
                request.execute(params.customerParams(customerId));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng tracking calls come in pairs: onPageEnd and onPause here match onPageStart and
        // onResume in onResume.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        // The listeners and the picker click handling are attached again on every resume.
        getIconView().setOnClickListener(new CustomerInfoEditClickListener(this));
        submitButton.setOnClickListener(new CustomerInfoSaveClickListener(this));
        initPickerClick();
    }
}
