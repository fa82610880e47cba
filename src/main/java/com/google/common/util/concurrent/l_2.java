package com.google.common.util.concurrent;

import com.google.firebase.installations.FirebaseInstallations;

import java.util.concurrent.Callable;

/**
 * Callable that keeps a target and a selector, and returns the result of one of two static methods
 * given that target, chosen by the selector.
 */
public final class l_2 implements Callable {
    public final int a;
    public final Object b;
    public l_2(Object target, int variant) {
        this.a = variant;
        this.b = target;
    }
    @Override
    public final Object call() {
        final int variant = this.a;
        final Object target = this.b;
        // Selector 0 passes the target uncast, and every other value casts it to
        // FirebaseInstallations first.
        switch (variant) {
            case 0:
                return Callables.c(target);
            default:
                return FirebaseInstallations.e((FirebaseInstallations) target);
        }
    }
}
