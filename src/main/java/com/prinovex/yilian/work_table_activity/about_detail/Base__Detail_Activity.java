/*
 * Base screen for a detail page that shows a title, an address, a contact person and a phone
 * number above a Baidu map. onCreate inflates the shared layout, looks up the views and creates a
 * GeoCoder that reports back to this activity. Subclasses then fill the protected fields and
 * request a reverse geocode, and the result callback places a single marker at the found location
 * and centres the map on it. Tapping the location row opens a dialog listing phoneNumbers, and
 * picking one goes through callPhone. Map and analytics lifecycle calls are forwarded in onPause,
 * onResume and onDestroy.
 */
package com.prinovex.yilian.work_table_activity.about_detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.Parent_root_Activity;

public class Base__Detail_Activity extends Parent_root_Activity implements OnGetGeoCoderResultListener{

    private final String tag = "Base_Detail_Activity";

    /**
     * Not assigned here; the subclasses shown set it to themselves right after super.onCreate, and
     * both callPhone and the dial dialog use it.
     */
    protected Context context;

    /**
     * Numbers offered in the dial dialog. It stays null until a subclass fills it, and while it is
     * null, tapping the row shows a no-number toast instead.
     */
    protected String[] phoneNumbers;

    protected TextView titleView;
    protected TextView addressView;
    protected TextView personView;
    protected TextView phoneView;
    protected LinearLayout locationLayout;

    protected GeoCoder geoCoder = null; // 搜索模块，也可去掉地图模块独立使用
    protected BaiduMap baiduMap = null;

    protected MapView mapView = null;

    /**
     * Coordinates are kept as text, and an empty string means unknown; subclasses skip geocoding
     * when either one is empty.
     */
    protected String longitude = "";
    protected String latitude = "";

    void callPhone(String phone){
        final String permission = "android.permission.CALL_PHONE";
        PackageManager pm = getPackageManager();
        // Checks whether the CALL_PHONE permission is granted to the app's package name. Only then
        // is the call started; otherwise a short toast is shown.
        boolean permission1 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission(permission, "com.prinovex.yilian"));
        if(permission1){
            // For example, phone "12345" becomes the URI tel:12345, which ACTION_CALL dials
            // directly.
            String p = "tel:" + phone;
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(p));
            startActivity(intent);
        }else{
            Toast.makeText(context, "对不起您没有获取该权限！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_detail_info);

        // Views are looked up after setContentView. Subclasses write to them after super.onCreate,
        // so this lookup must run first.
        titleView = (TextView) findViewById(R.id.detail_title);
        addressView = (TextView) findViewById(R.id.detail_address);
        personView = (TextView) findViewById(R.id.detail_person);
        phoneView = (TextView) findViewById(R.id.detail_phone);
        locationLayout = (LinearLayout) findViewById(R.id.detail_linear_layout);

        mapView = (MapView) findViewById(R.id.detail_map_view);
        baiduMap = mapView.getMap();

        geoCoder = GeoCoder.newInstance();
        // Both geocode callbacks below come back to this activity, so subclasses can start a
        // reverse geocode only after this instance exists.
        geoCoder.setOnGetGeoCodeResultListener(this);

        locationLayout.setOnClickListener(new CallClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // 地图销毁
        mapView.onDestroy();
        // The map view and the geocoder are both released before super.onDestroy.
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result or any error code shows a long toast and leaves the map as it was.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 未能找到结果
            Toast.makeText(this, "抱歉，未能找到结果" , Toast.LENGTH_LONG).show();
        }else{
            // Clearing first keeps one marker on the map per successful result.
            baiduMap.clear();

            // 添加一个点

            OverlayOptions ooA = new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
            baiduMap.addOverlay(ooA);

            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 未能找到结果
            Toast.makeText(this, "抱歉，未能找到结果" , Toast.LENGTH_LONG).show();
        }else{
            baiduMap.clear();

            // 添加一个点

            OverlayOptions ooA = new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
            baiduMap.addOverlay(ooA);

            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));

            // Unlike the forward result, the reverse result also shows the resolved address as a
            // toast.
            Toast.makeText(this, result.getAddress() , Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        // The map view is paused and resumed along with the activity, and the analytics page is
        // ended and started under tag.
        mapView.onPause();
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }
}
