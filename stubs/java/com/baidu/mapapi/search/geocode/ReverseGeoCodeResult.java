/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: a reverse geocoding answer.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
	LatLng location;
	String address;

	public LatLng getLocation() {
		return location;
	}

	public String getAddress() {
		return address;
	}
}
