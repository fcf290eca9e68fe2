/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: a geocoder that finds nothing and so answers nothing.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		return false;
	}

	public void destroy() {
		listener = null;
	}
}
