package io.grpc.xds;

import io.grpc.SynchronizationContext;

/**
 * One priority of a priority balancer: its name a, its failover timer e, its state h and the
 * balancer i. Only app.motion.ViewTaskRunnable's default case, which nothing constructs, reads it.
 */
public abstract class t3_2 {
    public String a;
    public SynchronizationContext.ScheduledHandle e;
    public k7_2 h;
    public u3_2 i;
}
