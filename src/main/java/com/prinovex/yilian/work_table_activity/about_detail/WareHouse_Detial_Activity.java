/*
 * Detail screen for a single warehouse, with an edit button. The warehouse ID comes from the
 * intent in onCreate, and every onResume sends a GET request for it, so returning from the editor
 * reloads the data. onStringResult parses the reply and fills the shared detail views and
 * phoneNumbers. When coordinates came back, it also asks the inherited geocoder to mark the
 * location on the map.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.ErpRequestParams;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WareHouse_Detial_Activity extends Base__Detail_Activity implements StringResultCallback{

    private final String pageName = "WareHouse_Detial_Activity";
    BaseResultTask httpTask;

    /**
     * Set from the intent's iWhID extra; it is sent with each request and passed to the editor.
     */
    String warehouseId = "";

    /**
     * Parsed values kept for the edit screen; all start empty.
     */
    String warehouseName = "";
    String warehouseAddress = "";
    String warehousePerson = "";
    String warehousePhone = "";
    String warehouseType = "";

    @Override
    public void onStringResult(String result) {
        parseWarehouse(result);
        // Parsing must come first, because it sets the coordinates used here. Without both, the
        // map is left as it is.
        if(latitude.equals("") || longitude.equals("")){
            Toast.makeText(this, "位置获取错误！" , Toast.LENGTH_SHORT).show();
        }else{
            LatLng latlng = new LatLng(Float.valueOf(latitude), Float.valueOf(longitude));
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(latlng));
        }
    }

    void parseWarehouse(String s){
        try {
            JSONObject obj = new JSONObject(s);
            // If the key is missing, the empty string fails to parse as an array, so the catch
            // below runs and nothing changes.
            String warehouses = "";
            if(obj.has("warehouses")){
                warehouses = obj.getString("warehouses");
            }
            JSONArray array =  new JSONArray(warehouses);
            // Each element overwrites the same fields and views, so with several warehouses, the
            // last one is what ends up shown.
            for(int i = 0; i < array.length(); i++){
                JSONObject warehouse = array.optJSONObject(i);
                if(warehouse.has("lng")){
                    longitude = warehouse.getString("lng");
                }
                if(warehouse.has("lat")){
                    latitude = warehouse.getString("lat");
                }
                if(warehouse.has("cWhName")){
                    warehouseName = warehouse.getString("cWhName");
                }
                if(warehouse.has("cAddress")){
                    warehouseAddress = warehouse.getString("cAddress");
                }
                if(warehouse.has("cPerson")){
                    warehousePerson = warehouse.getString("cPerson");
                }
                if(warehouse.has("cTelePhone")){
                    warehousePhone = warehouse.getString("cTelePhone");
                }
                if(warehouse.has("cWhType")){
                    warehouseType = warehouse.getString("cWhType");
                }
                titleView.setText(warehouseName);
                addressView.setText(warehouseAddress);
                personView.setText(warehousePerson);
                phoneView.setText(warehousePhone);
                // The phone is used even when it is empty, which still gives a one-element array.
                phoneNumbers = new String[]{warehousePhone};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        showTitle("仓库");
        // Read here because onResume, which follows onCreate, sends it in the request.
        warehouseId = getIntent().getStringExtra("iWhID");

        // rightSubtitle comes from the parent activity class and is turned into the edit button
        // here.
        rightSubtitle.setText("编辑");
        rightSubtitle.setVisibility(View.VISIBLE);
        rightSubtitle.setOnClickListener(new EditWarehouseClickListener(this));
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);

        // A new task is created on every resume, using the inherited progress dialog.
        httpTask = new BaseResultTask(this, "GET", this, progressDialog);
        httpTask.setEndpoint("yum/warehouse/getOne");
        httpTask.execute(new HashMap[]{new ErpRequestParams(this).warehouseIdParams(warehouseId)});
    }
}
