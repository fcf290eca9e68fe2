/*
 * Receives the result string ResultCodeTask delivers on success.
 */
package com.prinovex.yilian.net;

public interface ResultCodeCallback {
    void onResultCode(String result);
}
