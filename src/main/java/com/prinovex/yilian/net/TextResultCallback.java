/*
 * Receives the result string TextResultTask delivers after a successful request.
 */
package com.prinovex.yilian.net;

public interface TextResultCallback {
    void onTextResult(String result);
}
