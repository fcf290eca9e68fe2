/*
 * Single-method callback that hands one String result to its receiver.
 */
package com.prinovex.yilian.customView;

/**
 * 回调接口
 */
public interface StringCallback {
	void onResult(String result);
}
