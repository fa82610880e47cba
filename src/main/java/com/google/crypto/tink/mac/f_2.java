/*
 * Primitive construction function that casts the key to AesCmacKey and passes it to a second
 * MacConfigurationV1 factory.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;

public final class f_2 implements PrimitiveConstructor.PrimitiveConstructionFunction {
    @Override
    public final Object constructPrimitive(Key key) {
        return MacConfigurationV1.b((AesCmacKey) key);
    }
}
