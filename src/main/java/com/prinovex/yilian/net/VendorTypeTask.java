/*
 * Fetches vendor types from a fixed path. When code is "0", it builds one ItemRecord per element
 * of the message array from cUserID, cUserName and cFactoryID, each defaulting to an empty string
 * when absent. The list goes to the VendorTypeCallback after the task ends; it is empty if the
 * code differs or parsing fails early.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VendorTypeTask extends BaseTask {
    List vendorTypes = new ArrayList();
    VendorTypeCallback callback;

    public VendorTypeTask(Activity activity, String endpoint, VendorTypeCallback callback, ProgressDialog progressDialog) {
        super(activity, endpoint, progressDialog);
        this.callback = callback;
    }

    @Override
    public String getEndpoint() {
        return "yum/vendorStatement/getType";
    }

    @Override
    protected Object parseResult(String jsonResult) {
        return parseVendorTypes(jsonResult);
    }

    protected void deliverResult(String result) {

        if (callback != null && vendorTypes != null) {
            callback.onVendorTypesLoaded(vendorTypes);
        }

    }

    protected String parseVendorTypes(String jsonResult) {
        LogUtil.logDebug("AAA", "jsonResult----" + jsonResult);
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            String message = jsonObject.getString("message");
            String code=jsonObject.getString("code");
            if(code.equals("0")){
                // Android's getString returns an array value as its JSON text, so message may be
                // an array or a string holding one.
                JSONArray jsonArray = new JSONArray(message);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = (JSONObject) jsonArray.opt(i);
                    String cUserName = "";
                    String cUserID = "";
                    String cFactoryID = "";
                    if (jsonObject1.has("cUserName")) {
                        cUserName = jsonObject1.getString("cUserName");
                    }
                    if (jsonObject1.has("cUserID")) {
                        cUserID = jsonObject1.getString("cUserID");
                    }
                    if (jsonObject1.has("cFactoryID")) {
                        cFactoryID = jsonObject1.getString("cFactoryID");
                    }
                    // ItemRecord takes this task first, then id, name and factory id, an order
                    // unlike the read order above.
                    ItemRecord itemRecord = new ItemRecord(this, cUserID, cUserName, cFactoryID);
                    vendorTypes.add(itemRecord);
                }
            }
        } catch (JSONException e) {
            // Items parsed before a JSON error stay in the list and are still delivered.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }

}
