/*
 * Receives the parsed statement items and total amount from VendorStatementTask.
 */
package com.prinovex.yilian.net;

import java.util.List;

public interface VendorStatementListener {
	public void onStatementLoaded(List items, String totalMoney);
}
