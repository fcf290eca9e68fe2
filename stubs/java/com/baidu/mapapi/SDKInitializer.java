/*
 * Stand-in for the Baidu map SDK's SDKInitializer. The map is an outside service that is not
 * rebuilt here: initialising it does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
