/*
 * Runnable that stores a target and a selector, then on run passes the target to one of two static
 * methods picked by the selector.
 */
package com.google.common.util.concurrent;

public final class g_2 implements Runnable {
    public final int a;
    public final Object b;
    public g_2(Object target, int variant) {
        this.a = variant;
        this.b = target;
    }
    @Override
    public final void run() {
        final int variant = this.a;
        final Object target = this.b;
        // Any selector other than 0 takes the adapter branch.
        switch (variant) {
            case 0:
                AbstractScheduledService.ServiceDelegate.a((AbstractScheduledService.ServiceDelegate) target);
                return;
            default:
                JdkFutureAdapters.ListenableFutureAdapter.E0((JdkFutureAdapters.ListenableFutureAdapter) target);
                return;
        }
    }
}
