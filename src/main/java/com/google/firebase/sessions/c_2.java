/*
 * Wraps a one-argument callback chosen by the stored int: kind 0 passes a CorruptionException to a
 * companion helper, and every other kind returns null.
 */
package com.google.firebase.sessions;

import androidx.datastore.core.CorruptionException;

import functions.OneArgFunction;

public final class c_2 implements OneArgFunction {
    public final int a;

    public c_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        switch (i) {
            case 0:
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) obj);
            default:
                return null;
        }
    }
}
