/*
 * Receives the message, top-level list and per-depth lists from ClassTreeTask.
 */
package com.prinovex.yilian.net;

import java.util.List;

// 返回---查询树状结构
public interface ClassTreeListener {
	public void onClassTreeLoaded(String message, List topList, List... lists);
}
