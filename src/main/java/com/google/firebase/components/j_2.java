/*
 * Defers one of two factory calls behind Provider: the int given at construction picks which
 * static call get() makes with the stored object, cast to that branch's type.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class j_2 implements Provider {
    public final int a;
    public final Object b;

    public j_2(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Object get() {
        int i = this.a;
        Object obj = this.b;
        // Kind 0 needs a ComponentRegistrar and any other kind a FirebaseApp; a mismatched pair
        // fails with ClassCastException only when get() runs.
        switch (i) {
            case 0:
                return ComponentRuntime.b((ComponentRegistrar) obj);
            default:
                return FirebaseInstallations.a((FirebaseApp) obj);
        }
    }
}
