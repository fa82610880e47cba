/*
 * Primitive construction function for AesCmacPrfKey keys whose variant picks the factory: 0 uses
 * PrfConfigurationV0, and any other value uses AesCmacPrfKeyManager.
 */
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;

public final class e_2 implements PrimitiveConstructor.PrimitiveConstructionFunction {
    public final int a;
    public e_2(int variant) {
        this.a = variant;
    }
    @Override
    public final Object constructPrimitive(Key key) {
        final int variant = this.a;
        // The cast runs before the switch, so a key of another type fails whatever the variant.
        final AesCmacPrfKey cmacKey = (AesCmacPrfKey) key;
        switch (variant) {
            case 0:
                return PrfConfigurationV0.a(cmacKey);
            default:
                return AesCmacPrfKeyManager.c(cmacKey);
        }
    }
}
