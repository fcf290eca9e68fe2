/*
 * Three-tab variant of Base_Tab_Activity: configure sets a weight sum of 3 and category type 3,
 * and parseContents turns the reply's customer, salesman and science values into the tab contents,
 * in that order.
 */
package com.prinovex.yilian.work_table_activity.work_table_details;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Xiaoji_M_Detail extends Base_Tab_Activity {

    @Override
    protected void configure() {
        weight = 3;
        categoryType = 3;
    }

    @Override
    protected void parseContents(String in_content) {

        try {

            JSONObject object = new JSONObject(in_content);

            String customerString = "";
            if (object.has("customer")) {
                customerString = object.getString("customer");
            }

            String salesmanString = "";
            if (object.has("salesman")) {
                salesmanString = object.getString("salesman");
            }

            String scienceString = "";
            if (object.has("science")) {
                scienceString = object.getString("science");
            }

            // The order must match the type 3 category order, since setupFragments pairs
            // contents[i] with category i; missing keys give empty strings.
            contents = new String[]{customerString, salesmanString, scienceString};

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
