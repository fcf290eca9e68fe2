/*
 * Fetches vendor reminders from a fixed path. When code is "0", each element of the message array
 * becomes an OrderItem of factory name, days, sum and id, collected in reminders. Once the task
 * ends, the ReminderCallback receives that list, which is empty when the code differs or the
 * message cannot be parsed.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.prinovex.yilian.adapter2.OrderItem;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VendorReminderTask extends BaseTask {
    ArrayList reminders = new ArrayList();
    ReminderCallback callback;


    public VendorReminderTask(Activity activity, String endpoint, ReminderCallback callback, ProgressDialog progressDialog) {
        super(activity, endpoint, progressDialog);
        this.callback = callback;
    }

    @Override
    public String getEndpoint() {
        return "yum/vendorStatement/vendorReminder";
    }

    @Override
    protected Object parseResult(String jsonResult) {
        return parseReminders(jsonResult);
    }

    protected void deliverResult(String result) {
        // Fires whenever a callback is set, even with an empty list.
        if (callback != null) {
            LogUtil.logDebug("AAA", "list-----" + reminders);
            callback.onRemindersLoaded(reminders);
        }
    }

    protected String parseReminders(String jsonResult) {
        LogUtil.logDebug("AAA", "jsonResult----" + jsonResult);
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            String code = jsonObject.getString("code");
            String message = jsonObject.getString("message");
            if (code.equals("0")) {
                // message may be a JSON array or text holding one; Android's getString yields text
                // either way before it is parsed.
                JSONArray jsonArray = new JSONArray(message);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = (JSONObject) jsonArray.opt(i);
                    // Absent keys leave these empty rather than failing the item.
                    String factoryName = "";
                    String days = "";
                    String summary = "";
                    String id = "";

                    // cVenName wins when both names are present.
                    if (jsonObject1.has("cVenName")) {
                        factoryName = jsonObject1.getString("cVenName");
                    } else if (jsonObject1.has("cFactoryName")) {
                        factoryName = jsonObject1.getString("cFactoryName");
                    }
                    if (jsonObject1.has("days")) {
                        days = jsonObject1.getString("days");
                    }

                    if (jsonObject1.has("iSum")) {
                        summary = jsonObject1.getString("iSum");
                    }

                    if (jsonObject1.has("ID")) {
                        id = jsonObject1.getString("ID");
                    }
                    // Example: {"cFactoryName":"X","days":"3"} yields OrderItem("X", "3", "0",
                    // ""); an empty iSum also becomes "0".
                    if (summary.equals("")) {
                        summary = "0";
                    }
                    LogUtil.logDebug("sunday", "------cFactoryName is " + factoryName);
                    OrderItem orderItem = new OrderItem(factoryName, days, summary, id);
                    reminders.add(orderItem);
                }
            }
            LogUtil.logDebug("sunday", "------list.size() is " + reminders.size());


        } catch (JSONException e) {
            // A parse error keeps the items added before it, and the callback still receives them.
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
