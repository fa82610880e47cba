/*
 * Implements two callbacks with fixed targets. constructPrimitive casts the key to HkdfPrfKey for
 * PrfConfigurationV0, and get_2 returns what AesCmacPrfKeyManager supplies.
 */
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;

public final class d_2 implements PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
    @Override
    public final Object constructPrimitive(Key key) {
        return PrfConfigurationV0.b((HkdfPrfKey) key);
    }

    @Override
    public final Object get_2() {
        return AesCmacPrfKeyManager.b();
    }
}
