/*
 * Primitive construction function driven by the variant. Variant 0 casts the key to AesCmacPrfKey
 * for PrfConfigurationV1, and any other value casts it to HkdfPrfKey for HkdfPrfKeyManager.
 */
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;

public final class g_2 implements PrimitiveConstructor.PrimitiveConstructionFunction {
    public final int a;
    public g_2(int variant) {
        this.a = variant;
    }

    @Override
    public final Object constructPrimitive(Key key) {
        final int variant = this.a;
        // Each branch does its own cast, so the key type expected depends on the variant.
        switch (variant) {
            case 0:
                return PrfConfigurationV1.b((AesCmacPrfKey) key);
            default:
                return HkdfPrfKeyManager.c((HkdfPrfKey) key);
        }
    }
}
