/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: makes marker images from resources.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
