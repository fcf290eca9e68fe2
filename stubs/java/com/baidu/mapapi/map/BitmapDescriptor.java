/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: a marker image by resource id.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
