/*
 * Counts adapter initialization reports for one ConfigLoader run and fires the manager's
 * InitCallback.onSuccess when the count reaches the total given at construction.
 */
package com.welnedor.mediation.sdk.distribution;

/**
 * listener for adapter initialize, only call onSuccess when all initialized.
 */
public final class AdapterInitCounter implements AdapterInitCallback {
    public final PlacementManager manager;
    public final int              totalAdapters;
    public       int              initializedCount;

    public AdapterInitCounter(PlacementManager manager, int totalAdapters) {
        this.manager = manager;
        this.totalAdapters = totalAdapters;
    }

    @Override
    public final void onAdapterInitialized(BaseAdapter baseAdapter) {
        MadsLog.debug("    %s %s adapter at %d initialized.", baseAdapter.name,
                baseAdapter.type, ++initializedCount);
        // The test is >= rather than ==, so with a total of 3 the third report fires onSuccess and
        // any further report fires it again.
        if (initializedCount >= totalAdapters) {
            final InitCallback listener = manager.initCallback;
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

}
