/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: a marker's position and icon.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
	LatLng position;
	BitmapDescriptor icon;

	public MarkerOptions position(LatLng latLng) {
		position = latLng;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor descriptor) {
		icon = descriptor;
		return this;
	}
}
