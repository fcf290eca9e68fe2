/*
 * Receives the username string that SingleResultTask delivers.
 */
package com.prinovex.yilian.net;

public interface SingleResultListener {
	public void onResult(String json);
}
