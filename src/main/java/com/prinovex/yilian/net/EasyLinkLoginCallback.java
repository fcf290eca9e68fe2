/*
 * Receives the server's message text once EasyLinkLoginTask finishes, whatever the response code.
 */
package com.prinovex.yilian.net;

public interface EasyLinkLoginCallback {
    void onLoginResult(String message);
}
