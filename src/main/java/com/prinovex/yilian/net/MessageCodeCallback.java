/*
 * Receives the full parsed Credentials when MessageCodeTask's request succeeds.
 */
package com.prinovex.yilian.net;

import com.prinovex.yilian.mode.Credentials;

public interface  MessageCodeCallback {

    void onCodeReceived(Credentials credentials);
}
