/*
 * Receives either the order id or the server message from OrderIdTask.
 */
package com.prinovex.yilian.net;

public interface OrderIdListener {
	public void onOrderIdLoaded(String message);
}
