/*
 * Stand-in for the Baidu map SDK: only the members the app calls. The map is an outside
 * service that is not rebuilt here: a search's outcome.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND
	}

	public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
