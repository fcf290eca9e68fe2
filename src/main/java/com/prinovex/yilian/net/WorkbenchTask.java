/*
 * Requests the workbench list. On code "0", the message is parsed as an object whose data array
 * becomes WorkbenchItem value/name pairs. Each pair is then published, so the WorkbenchCallback
 * gets one onItemSelected call per item on the UI thread. Codes -1 and 10002 instead toast a fixed
 * notice through TaskHandler. When the task ends, onMessage receives the text read from the
 * message field.
 */
package com.prinovex.yilian.net;

import android.app.Activity;
import android.app.ProgressDialog;

import com.prinovex.yilian.mode.Credentials;
import com.prinovex.yilian.mode.WorkbenchItem;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task for loading workbench items and delivering results.
 */
public class WorkbenchTask extends BaseTask {
    ArrayList<WorkbenchItem> items = new ArrayList<>();
    private WorkbenchCallback callback;
    String message;

    public WorkbenchTask(Activity activity, String endpoint, WorkbenchCallback callback, ProgressDialog progressDialog) {
        super(activity, endpoint, progressDialog);
        this.callback = callback;
    }

    @Override
    public String getEndpoint() {
        return "yum/appApi/workbench";
    }


    private void parseItems(String response) {
        try {
            // Clearing first limits the list to this response's items.
            if (items.size() != 0)
                items.clear();
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // getString throws on a missing value or name; the catch below then keeps the
                // items read before it.
                String v = jsonObject.getString("value");
                String n = jsonObject.getString("name");
                WorkbenchItem record = new WorkbenchItem(v, n);
                LogUtil.logDebug("work", "v is " + v + "  n is " + n);
                items.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object parseResult(String jsonResult) {
        return parseResponse(jsonResult);
    }


    protected String parseResponse(String jsonResult) {
        LogUtil.logDebug("Workbench_Task", " " + jsonResult);
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            message = jsonObject.getString("message");
            String code = jsonObject.getString("code");
            if (code.equals("0")){
                JSONObject json = new JSONObject(message);
                String data = json.getString("data");
                // An empty data string skips parsing and leaves no items, so nothing is published.
                if (!data.equals("")) {
                    parseItems(data);
                }
            }else if (code.equals("-1")||code.equals("10002")){
                result=new Credentials(message,code);
                result.setRemember(false);
                result.setNickname("您的账号已在其他设备上登录，如不是您本人操作请及时修改密码。");
                if(!(result.isRemember())){
                    handler.sendEmptyMessage(4);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (items.size() != 0) {
            for (int index = 0; index < items.size(); index++) {
                // Example: data [{"value":"1","name":"A"}] publishes ["1","A"], which gives
                // onItemSelected("1", "A").
                publishProgress(new String[]{items.get(index).getValue(), items.get(index).getName()});
            }
        }
        return null;
    }

    protected void notifyItem(String... progress) {
        if (callback != null)
            if (items.size() != 0)
                callback.onItemSelected(progress[0], progress[1]);
    }

    protected void deliverMessage(String result) {
        // message is null only when the response was not valid JSON or lacked that field, and then
        // onMessage is skipped; on code "0" it holds the JSON text of the whole message object.
        if (callback != null && message != null) {
            callback.onMessage(message);
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverMessage(result);
    }

    @Override
    protected void onProgressUpdate(Object[] progresses) {
        notifyItem((String[]) progresses);
    }
}
