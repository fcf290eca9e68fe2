/*
 * Delivers a successful result's nickname together with an index the caller set before execution,
 * so one callback can tell which of several requests answered.
 */
package com.prinovex.yilian.net;

import android.app.Activity;

/**
 * Task for getting some value that should be delivered as well as an associated index.
 */
public class IndexedResultTask extends BaseResultTask {
    IndexedResultCallback indexedResultCallback;
    /**
     * Stays -1 until setSelectedIndex is called; passed to the callback unchanged.
     */
    int selectedIndex = -1;

    public IndexedResultTask(Activity activity, String endpoint, IndexedResultCallback callback) {
        super(activity, endpoint, null);
        this.indexedResultCallback = callback;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void deliverResult(String result) {
        // Same checks as BaseResultTask: no callback call unless the result is flagged remember.
        if (indexedResultCallback != null && this.result != null && this.result.getNickname() != null && this.result.isRemember()) {
            indexedResultCallback.onIndexedResult(this.result.getNickname(), selectedIndex);
        }
    }

    @Override
    protected void onPostExecute(Object object) {
        String result = (String) object;
        deliverResult(result);
    }
}
