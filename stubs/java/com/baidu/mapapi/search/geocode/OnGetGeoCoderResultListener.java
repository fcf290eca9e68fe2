/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: the geocoder's listener.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
	void onGetGeoCodeResult(GeoCodeResult result);

	void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
