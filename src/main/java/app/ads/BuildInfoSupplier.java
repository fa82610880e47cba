/*
 * Supplies either the device build fingerprint or a new zt object, depending on the kind fixed at
 * construction.
 */
package app.ads;

import dramerex.zt;

import android.os.Build;

import app.util.AbstractJsonWriter;

public final class BuildInfoSupplier implements AdFactory {
    public final int kind;

    public BuildInfoSupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        // Any nonzero kind returns Build.FINGERPRINT after passing it to
        // AbstractJsonWriter.checkNotNull. Only kind 0 creates a fresh zt, and it does so on every
        // call.
        if (kind != 0) {
            final String fingerprint = Build.FINGERPRINT;
            AbstractJsonWriter.checkNotNull(fingerprint);
            return fingerprint;
        }
        return new zt();
    }
}
