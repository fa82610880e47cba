/*
 * AdFactory that builds a fresh object on each get. Kinds 0 to 3 give bg2, ProvidedState, gb3 and
 * ProvidedRegistry, and every other value, including negatives, gives vi2.
 */
package app.ads;

import dramerex.bg2;
import dramerex.gb3;
import dramerex.vi2;

public final class ObjectSupplierTwo implements AdFactory {
    public final int kind;
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new bg2();
            case 1:
                return new ProvidedState();
            case 2:
                return new gb3();
            case 3:
                return new ProvidedRegistry();
            default:
                return new vi2();
        }
    }
    public ObjectSupplierTwo(int kind) {
        this.kind = kind;
    }
}
