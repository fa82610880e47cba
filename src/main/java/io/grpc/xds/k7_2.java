package io.grpc.xds;

import io.grpc.Status;

/**
 * The state of a priority that failed with status a. Only app.motion.ViewTaskRunnable's default
 * case, which nothing constructs, builds it.
 */
public final class k7_2 {
    public final Status a;

    public k7_2(Status a) {
        this.a = a;
    }
}
