/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: makes centre changes.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
	public static MapStatusUpdate newLatLng(LatLng latLng) {
		return new MapStatusUpdate(latLng);
	}
}
