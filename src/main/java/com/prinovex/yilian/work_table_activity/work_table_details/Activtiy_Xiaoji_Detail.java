/*
 * Two-tab variant of Base_Tab_Activity that uses category type 2 with a weight sum of 2 and fills
 * contents from the reply's customer and science values.
 */
package com.prinovex.yilian.work_table_activity.work_table_details;

import android.os.Bundle;

import com.prinovex.yilian.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Activtiy_Xiaoji_Detail extends Base_Tab_Activity {

    @Override
    protected void configure() {
        weight = 2;
        categoryType = 2;
    }

    @Override
    protected void parseContents(String in_content) {

        try {

            JSONObject object = new JSONObject(in_content);

            String customerString = "";
            if (object.has("customer")){
                customerString = object.getString("customer");
            }

            String scienceString = "";
            if (object.has("science")){
                scienceString = object.getString("science");
            }

            LogUtil.logDebug(logTag,"customer" + customerString);

            // Index 0 is customer and index 1 is science; if the JSON can't be parsed, contents
            // stays unset and setupFragments builds no pages.
            contents = new String[]{customerString,scienceString};

        } catch (JSONException e) {
            e.printStackTrace();
        }



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
