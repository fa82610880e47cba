/*
 * Serves two callback roles with fixed targets. As a primitive construction function it casts the
 * key to AesCmacKey and passes it to MacConfigurationV1, and as a throwing supplier it returns
 * what AesCmacKeyManager supplies.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;

public final class e_2 implements PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) {
        return MacConfigurationV1.a((AesCmacKey) key);
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get_2() {
        return AesCmacKeyManager.a();
    }
}
