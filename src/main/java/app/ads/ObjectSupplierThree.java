/*
 * AdFactory whose get returns a new empty Gson JsonObject for kind 0 and the boxed Integer 1 for
 * any other kind.
 */
package app.ads;

import com.google.gson.JsonObject;

public final class ObjectSupplierThree implements AdFactory {
    public final int kind;
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new JsonObject();
            default:
                return 1;
        }
    }
    public ObjectSupplierThree(int kind) {
        this.kind = kind;
    }
}
