/*
 * Receives the result string an EaseMobListTask delivers after a successful request.
 */
package com.prinovex.yilian.net;

public interface EaseMobListCallback {

    void EaseMobList_onPostExe(String result);
}
