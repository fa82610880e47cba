/*
 * Supplies one of two values on demand by the stored int: kind 0 returns a SessionData from its
 * factory, and any other kind returns the current wall-clock time in milliseconds, boxed as a
 * Long.
 */
package com.google.firebase.sessions;

import functions.ResultSupplier;

public final class h_2 implements ResultSupplier {
    public final int a;

    public h_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        switch (i) {
            case 0: {
                SessionData sessionData = SessionData.a();
                return sessionData;
            }
            default: {
                return Long.valueOf(System.currentTimeMillis());
            }
        }
    }
}
