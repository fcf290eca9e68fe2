/*
 * Single-method listener that takes one string value.
 */
package com.prinovex.yilian.net;

public interface SimpleResultCallback {
    void onValueReceived(String message);
}
