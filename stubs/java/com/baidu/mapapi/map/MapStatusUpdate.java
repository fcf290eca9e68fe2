/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: a change of the map's centre.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
	final LatLng target;

	MapStatusUpdate(LatLng target) {
		this.target = target;
	}
}
