/*
 * Receives one string, which CallbackTask takes from the result's nickname.
 */
package com.prinovex.yilian.net;

public interface CallbackListener {
	public void onResult(String token);
}
