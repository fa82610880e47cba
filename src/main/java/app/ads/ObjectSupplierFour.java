/*
 * AdFactory that returns a new instance on each get: i7_2 for kind 0, qd0 for kind 1, and si1 for
 * any other kind.
 */
package app.ads;

import dramerex.i7_2;
import dramerex.qd0;
import dramerex.si1;

public final class ObjectSupplierFour implements AdFactory {
    public final int kind;
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new i7_2();
            case 1:
                return new qd0();
            default:
                return new si1();
        }
    }
    public ObjectSupplierFour(int kind) {
        this.kind = kind;
    }
}
