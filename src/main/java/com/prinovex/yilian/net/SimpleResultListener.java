/*
 * Receives the nickname string that SimpleResultTask delivers.
 */
package com.prinovex.yilian.net;

public interface SimpleResultListener {
	public void onResult(String json);
}
