/*
 * Receives the message and the F and V values from StatisticsTask.
 */
package com.prinovex.yilian.net;

public interface StatisticsListener {
	public void onStatisticsLoaded(String message, String valueF, String valueV);
}
