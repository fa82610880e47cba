/*
 * KeyCreator whose variant selects the key family. Variant 0 makes an RSA-SSA-PKCS1 key through
 * RsaSsaPkcs1SignKeyManager, and any other value makes an AES-CTR-HMAC streaming key through
 * AesCtrHmacStreamingKeyManager.
 */
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;

public final class f_2 implements KeyCreator {

    public final int a;

    public f_2(int variant) {
        this.a = variant;
    }

    @Override // com.google.crypto.tink.internal.KeyCreator
    public final Key createKey(Parameters parameters, Integer num) {
        // Each branch casts the parameters itself, so parameters from the other family throw
        // ClassCastException.
        switch (this.a) {
            case 0:
                return RsaSsaPkcs1SignKeyManager.c((RsaSsaPkcs1Parameters) parameters, num);
            default:
                return AesCtrHmacStreamingKeyManager.a((AesCtrHmacStreamingParameters) parameters, num);
        }
    }
}
