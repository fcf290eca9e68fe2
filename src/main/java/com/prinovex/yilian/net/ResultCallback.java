/*
 * Receives two strings from ResultTask, plus an index when one was given.
 */
package com.prinovex.yilian.net;

public interface ResultCallback {
    void onResultPair(String first, String second);

    void onResultIndexed(String first, String second, int index);
}
