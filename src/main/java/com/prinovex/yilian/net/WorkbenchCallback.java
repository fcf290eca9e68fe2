/*
 * Gets one onItemSelected call per workbench item, then the response message.
 */
package com.prinovex.yilian.net;

public interface WorkbenchCallback {
    void onItemSelected(String value, String name);

    void onMessage(String message);
}
