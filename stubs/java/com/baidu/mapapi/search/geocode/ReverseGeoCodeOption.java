/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: the point to look up.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
	LatLng location;

	public ReverseGeoCodeOption location(LatLng latLng) {
		location = latLng;
		return this;
	}
}
