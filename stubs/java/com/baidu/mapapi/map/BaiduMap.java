/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: it keeps the overlays and the centre it is given and draws nothing.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	private MapStatusUpdate status;

	public void clear() {
		overlays.clear();
	}

	/**
	 * Returns the options themselves, where the SDK returns an Overlay.
	 */
	public Object addOverlay(OverlayOptions options) {
		overlays.add(options);
		return options;
	}

	public void setMapStatus(MapStatusUpdate update) {
		status = update;
	}
}
