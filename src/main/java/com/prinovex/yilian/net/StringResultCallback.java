/*
 * Receives the result's nickname string that BaseResultTask delivers on success.
 */
package com.prinovex.yilian.net;

public interface StringResultCallback {
    void onStringResult(String message);
}
