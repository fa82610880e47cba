/*
 * Primitive construction function whose variant picks both the expected key type and the factory.
 * Variant 0 builds a LegacyFullVerify from a legacy proto key, 1 builds an RsaSsaPssSignJce
 * signer, and any other value builds an MlDsaVerifyConscrypt verifier.
 */
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.signature.internal.LegacyFullVerify;
import com.google.crypto.tink.signature.internal.MlDsaVerifyConscrypt;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;

import java.security.GeneralSecurityException;

public final class d_2 implements PrimitiveConstructor.PrimitiveConstructionFunction {

    public final int a;

    public d_2(int variant) {
        this.a = variant;
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Each branch casts the key itself, so an MlDsaPublicKey given to variant 1 throws
        // ClassCastException, not GeneralSecurityException.
        switch (this.a) {
            case 0:
                return LegacyFullVerify.create((LegacyProtoKey) key);
            case 1:
                return RsaSsaPssSignJce.create((RsaSsaPssPrivateKey) key);
            default:
                return MlDsaVerifyConscrypt.create((MlDsaPublicKey) key);
        }
    }
}
