/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: an overlay's options.
 */
package com.baidu.mapapi.map;

public class OverlayOptions {
}
