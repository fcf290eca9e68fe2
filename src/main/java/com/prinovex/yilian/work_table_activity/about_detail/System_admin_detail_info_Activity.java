/*
 * Detail screen for an item passed in the intent. It shows the item's name, address, contact
 * person and phone, then asks the inherited geocoder to reverse-geocode the item's coordinates so
 * the map marks that spot.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.os.Bundle;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.prinovex.yilian.mode.Base_System_Item;

public class System_admin_detail_info_Activity extends Base__Detail_Activity {

    Base_System_Item item;

    /**
     * The title uses the primary name when the primary code is non-empty, otherwise the secondary
     * name when that code is non-empty, and otherwise stays unchanged. Only a non-null contact
     * phone enables the dial dialog, as a single-number array.
     */
    public void bindItemData(){
        if(item != null){
            longitude = item.getLongitude();
            latitude = item.getLatitude();
            if(item.getPrimaryCode() != null && !item.getPrimaryCode().equals("")){
                titleView.setText(item.getPrimaryName());
            }else if(item.getSecondaryCode() != null && !item.getSecondaryCode().equals("")){
                titleView.setText(item.getSecondaryName());
            }
            if(item.getAddress() != null){
                addressView.setText(item.getAddress());
            }
            if(item.getContactPerson() != null){
                personView.setText(item.getContactPerson());
            }
            if(item.getContactPhone() != null){
                phoneView.setText(item.getContactPhone());
                phoneNumbers = new String[]{item.getContactPhone()};
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because it finds the views and creates the geocoder used below.
        super.onCreate(savedInstanceState);

        context = this;
        item = getIntent().getParcelableExtra("content");
        bindItemData();

        // With no parceled item, both coordinates stay empty and this error toast is shown.
        if(latitude.equals("") || longitude.equals("")){
            Toast.makeText(this, "位置获取错误！" , Toast.LENGTH_SHORT).show();
        }else{
            LatLng latlng = new LatLng(Float.valueOf(latitude), Float.valueOf(longitude));
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(latlng));
        }
    }
}
