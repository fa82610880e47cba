/*
 * Store whose kind picks what get returns: kind 0 a new lt1, kind 1 the device's Build.HOST after
 * checkNotNull, and any other kind a new sw2.
 */
package app.ads;

import dramerex.lt1;
import dramerex.sw2;

import android.os.Build;

import app.util.AbstractJsonWriter;

public final class MultiSupplier implements AdFactory {
    public final int kind;

    public MultiSupplier(int i) {
        this.kind = i;
    }

    @Override // app.ads.Store
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new lt1();
            case 1:
                String host = Build.HOST;
                AbstractJsonWriter.checkNotNull(host);
                return host;
            default:
                return new sw2();
        }
    }
}
