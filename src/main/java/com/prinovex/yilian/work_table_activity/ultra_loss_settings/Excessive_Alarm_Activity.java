/*
 * Screen that loads the over-limit alarm list from the server and shows it in a non-scrolling
 * list. Each onResume starts a GET request. Its string reply arrives in onStringResult, which
 * parses it into items and then either creates the QuotaListAdapter on the first reply or
 * refreshes the existing one. items is cleared and refilled in place rather than replaced, so the
 * adapter built on it keeps seeing current data.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.QuotaListAdapter;
import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.mode.AlarmItem;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Excessive_Alarm_Activity extends Parent_root_Activity implements StringResultCallback{
	LinearLayout layout;
    NoScrollListView listView;
    QuotaListAdapter adapter;
    BaseResultTask task;
    /**
     * Holds the AlarmItem objects and is shared with the adapter, so this list object must not be
     * swapped after the adapter exists.
     */
    ArrayList items = new ArrayList();
	private final String pageName = "Excessive_Alarm_Activity";
    @Override
    public void onStringResult(String e){
        parseItems(e);
        if (adapter == null){

            adapter=new QuotaListAdapter(this,items);
            listView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds items from a JSON array reply, and any missing key leaves its field as an empty
     * string. A malformed reply stops parsing where it fails, and the rows already added stay in
     * the list.
     */
    void parseItems(String arg){
        if (items.size()!=0) {
            items.clear();
        }
        try {
            JSONArray array = new JSONArray(arg);
            for (int i = 0;i< array.length();i++){
                JSONObject object = array.optJSONObject(i);
                String icon="";
                String userName="";
                String quantity="";
                String inventoryName="";
                String limitation="";
                String limt="";

                if (object.has("cUserIcon")){
                    icon =object.getString("cUserIcon");
                }
                if (object.has("cUserName")){
                    userName =object.getString("cUserName");
                }
                if (object.has("iQuantity")){
                    quantity =object.getString("iQuantity");
                }
                if (object.has("cInventoryName")){
                    inventoryName =object.getString("cInventoryName");
                }
                if (object.has("iLimitation")){
                    limitation =object.getString("iLimitation");
                }
                if (object.has("lmt")){
                    limt =object.getString("lmt");
                }
                AlarmItem alarmItem = new AlarmItem(icon,userName,limitation,inventoryName,quantity,limt);
                items.add(alarmItem);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xs_excessive_alarm_activity);
		showTitle("超损预警");
        listView= (NoScrollListView) findViewById(R.id.ExcessiveAlarmList);
        layout = (LinearLayout) findViewById(R.id.Excassive_Layout);
        layout.setVisibility(View.GONE);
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
        // A new task is made on every resume, so the list reloads each time the screen returns to
        // the front.
        task = new BaseResultTask(this,"GET",this,progressDialog);
        task.setEndpoint("yum/super/limitingList");
        task.execute(new HashMap[] {
                new ErpRequestParams(this).currentParams()
        });
	}
}
