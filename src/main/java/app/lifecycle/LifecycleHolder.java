package app.lifecycle;

import io.grpc.xds.x1_2;

/**
 * Holds the observer of placement ad events (a kind-10 io.grpc.xds.x1_2, the ad-flow logger) that
 * MultiTypeHandler.initialize hands to the placement manager.
 */
public final class LifecycleHolder {
    public static final x1_2 observer = new x1_2();

    private LifecycleHolder() {
    }
}
