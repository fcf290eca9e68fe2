/*
 * Receives the nickname and the caller-set position from PreExecuteTask.
 */
package com.prinovex.yilian.net;

public interface PreExecuteListener {
	public void onPreExecute(String token, int position);
}
