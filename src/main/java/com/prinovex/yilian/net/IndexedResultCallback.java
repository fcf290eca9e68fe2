/*
 * Receives a result string together with the index IndexedResultTask was given.
 */
package com.prinovex.yilian.net;

public interface IndexedResultCallback {
    void onIndexedResult(String result, int index);
}
