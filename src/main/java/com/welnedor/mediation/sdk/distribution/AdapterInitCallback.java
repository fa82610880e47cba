/*
 * Receives each adapter's report that its initialization has finished.
 */
package com.welnedor.mediation.sdk.distribution;

public interface AdapterInitCallback {
    void onAdapterInitialized(BaseAdapter baseAdapter);
}
