/*
 * Shows a list of price rises and declines fetched from the purchasingWaveList endpoint. Each
 * onResume starts a new GET request and drops any task left from an earlier one. The reply string
 * comes back through onStringResult, which parses it into the shared waves list and then binds a
 * new PriceTrendAdapter over that list. The screen title comes from the launching intent's "title"
 * extra.
 */
package com.prinovex.yilian.work_table_activity.work_table_details;

import android.os.Bundle;
import android.widget.ListView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.PriceTrendAdapter;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.mode.PriceTrendItem;
import com.prinovex.yilian.mode.WaveEntry;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Price_Wave_Detail_Activity extends com.prinovex.yilian.customView.Parent_root_Activity implements StringResultCallback {

    ListView listView;
    /**
     * Holds the parsed items across loads; parseWaveList clears it before refilling, so entries
     * from an earlier load never carry over.
     */
    ArrayList waves = new ArrayList<PriceTrendItem>();
    BaseResultTask httpTask;
    String tag = "Activity_Price_Wave_Detail_Activity";
    String title = "";

    @Override
    public void onStringResult(String result) {
        parseWaveList(result);
        // Runs even when parsing failed, in which case the adapter shows whatever items were added
        // before the error, possibly none.
        listView.setAdapter(new PriceTrendAdapter(this, waves));
    }



    void loadWaveList() {

        // Drops any task still held from an earlier resume before building the new request.
        if (httpTask != null) {
            httpTask.cancel(true);
            httpTask = null;
        }

        httpTask = new BaseResultTask(this,"GET",this,progressDialog);
        httpTask.setEndpoint("yum/appApi/purchasingWaveList");

        HashMap params = new ErpRequestParams(this).currentParams();
        httpTask.execute(new HashMap[]{params});

    }


    void parseWaveList(String in_content) {

        LogUtil.logDebug(tag,"content" + "-----" + in_content);

        if (waves != null){
            waves.clear();
        }

        try {

            JSONObject object = new JSONObject(in_content);

            // Both keys are required, because getString throws when either is missing and the
            // catch below then leaves waves empty. Each value is itself a JSON array in text form
            // and is parsed again below.
            String riseString = object.getString("rise");
            String declineString = object.getString("decline");


            // Pairs each raw array string with its type label so one loop can parse both, with
            // rise entries listed before decline entries.
            ArrayList<WaveEntry> arrayList = new ArrayList<WaveEntry>();
            arrayList.add(new WaveEntry(riseString,"rise"));
            arrayList.add(new WaveEntry(declineString,"decline"));

            for (int i = 0 ; i < arrayList.size() ; i++){
                JSONArray array = new JSONArray(arrayList.get(i).getContent());

                for (int j = 0; j < array.length(); j++){
                    JSONObject json = array.optJSONObject(j);

                    // Missing fields default to empty strings; an entry without newPrice is
                    // skipped entirely, so {"nickName":"A","rate":"5"} adds nothing.
                    String newPriceString = "";
                    String nickNameString = "";
                    String prePriceString = "";
                    String rateString = "";

                    if (json.has("newPrice")){
                        newPriceString = json.getString("newPrice");
                    }
                    if (json.has("nickName")){
                        nickNameString = json.getString("nickName");
                    }
                    if (json.has("prePrice")){
                        prePriceString = json.getString("prePrice");
                    }
                    if (json.has("rate")){
                        rateString = json.getString("rate");
                    }

                    String type = arrayList.get(i).getType();

                    if (!newPriceString.equals("")){
                        PriceTrendItem item = new PriceTrendItem(nickNameString,newPriceString,prePriceString,rateString,type);
                        waves.add(item);

                    }
                }


            }

        } catch (Exception e) {
            // A parse error stops the loops where they are, keeping the items already added.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if ( getIntent() != null){
            title = getIntent().getStringExtra("title");
        }
        showTitle(title);

        setContentView(R.layout.activity_price_wave_listview);


        listView = (ListView) super.findViewById(R.id.listview_price_wave);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen comes back
        // to the foreground.
        loadWaveList();
    }






}
