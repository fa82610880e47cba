package com.welnedor.mediation.sdk.distribution;

/**
 * the SDK singleton holder.
 */
public abstract class SdkHolder {
    /**
     * Single process-wide manager used by every MadsLog entry point.
     */
    public final static PlacementManager manager = new PlacementManager();

}
