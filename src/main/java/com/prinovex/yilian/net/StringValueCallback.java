/*
 * Receives the result string StringValueTask delivers after a successful request.
 */
package com.prinovex.yilian.net;

public interface StringValueCallback {
    void onStringValue(String result);
}
