/*
 * Primitive construction function for HkdfPrfKey keys whose variant picks the factory: 0 uses
 * PrfConfigurationV1, and any other value uses HkdfPrfKeyManager.
 */
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;

public final class f_2 implements PrimitiveConstructor.PrimitiveConstructionFunction {
    public final int a;
    public f_2(int variant) {
        this.a = variant;
    }
    @Override
    public final Object constructPrimitive(Key key) {
        final int variant = this.a;
        // The cast runs before the switch, so a key of another type fails whatever the variant.
        final HkdfPrfKey hkdfKey = (HkdfPrfKey) key;
        switch (variant) {
            case 0:
                return PrfConfigurationV1.a(hkdfKey);
            default:
                return HkdfPrfKeyManager.b(hkdfKey);
        }
    }
}
