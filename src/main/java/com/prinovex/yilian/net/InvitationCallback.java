/*
 * Receives the message field returned by InvitationTask's request.
 */
package com.prinovex.yilian.net;

public interface InvitationCallback {
    void onMessageReceived(String message);
}
