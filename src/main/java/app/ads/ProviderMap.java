/*
 * Extends d_2 with a put that rejects a null provider with a NullPointerException before storing
 * it under its key in the inherited a.
 */
package app.ads;

import dramerex.d_2;

public final class ProviderMap extends d_2 {
    public final void putProvider(final String s, final Store store) {
        if (store == null) {
            throw new NullPointerException("provider");
        }
        this.a.put(s, store);
    }

    public ProviderMap(int i) {
        super(i);
    }
}
