/*
 * Receives the string SelectAllTask takes from the result's nickname.
 */
package com.prinovex.yilian.net;

public interface SelectAllListener {
	public void onSelectAllLoaded(String json);
}
