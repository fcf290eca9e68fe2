/*
 * Lists warehouses to choose from by reusing the contact lookup screen, overriding only the
 * response parsing and the title. parseResponse reads the "warehouse" field of a JSON object as a
 * JSON array. Each element becomes a ContactItem of id, type, a fixed icon value and name. The
 * inherited list, single-select click handling and confirm button then work unchanged, and the
 * chosen warehouse id and name return under the same result extras the contact lookup uses.
 */
package com.prinovex.yilian.work_table_activity.contact;

import android.os.Bundle;

import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.ContactItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetWareHouseType extends LookupContacts_Activity {



    String placeholder= "";


    @Override
    void parseResponse(String response) {
        if(items.size() != 0){
            items.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);

            String warehouse = jsonObject.getString("warehouse");
            LogUtil.logDebug(logTag, response);

            JSONArray ar = new JSONArray(warehouse);
            for(int i = 0;i<ar.length();i++){
                JSONObject contactItemJsonObject = ar.optJSONObject(i);
                String warehouseId = "";
                String warehouseName = "";
                String warehouseType = "";

                // Any field missing from an element is left as an empty string instead of failing
                // the parse.
                if(contactItemJsonObject.has("iWhID")){
                    warehouseId = contactItemJsonObject.getString("iWhID");
                }
                if(contactItemJsonObject.has("cWhName")){
                    warehouseName = contactItemJsonObject.getString("cWhName");
                }
                if(contactItemJsonObject.has("cWhType")){
                    warehouseType = contactItemJsonObject.getString("cWhType");
                }

                String iconUrl = "iVenID";

                ContactItem venPersonItem = new ContactItem(warehouseId,warehouseType, iconUrl, warehouseName);


                items.add(venPersonItem);
            }
        }catch (Exception ex){
            // A parse failure is only printed, and items added before it stay in the list, so a
            // bad response can show a partial or empty list.
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("仓库筛选");
    }
}
