/*
 * Receives the comma-joined strings from the upload reply's data array.
 */
package com.prinovex.yilian.net;

// 返回数据listener
public interface UploadListener {
	public void onUploaded(String result);
}
