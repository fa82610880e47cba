/*
 * Bundles several callback interfaces in one class, so a single instance can serve as any of them.
 * Only get_2 reads the variant. Every other method forwards to one fixed target after casting its
 * argument, so an argument of the wrong type throws ClassCastException.
 */
package com.google.crypto.tink.signature;

import app.poll.config.StringSupplier;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.internal.MlDsaProtoSerialization;
import com.google.crypto.tink.signature.internal.SlhDsaProtoSerialization;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.subtle.Ed25519Sign;

import java.security.GeneralSecurityException;

public final class c_2 implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersParser.ParametersParsingFunction, ParametersSerializer.ParametersSerializationFunction, KeySerializer.KeySerializationFunction, StringSupplier {
    public final int a;
    public c_2(int variant) {
        this.a = variant;
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Ignores the variant and builds an Ed25519 signer from the private key.
        // Ed25519Sign.create declares GeneralSecurityException.
        return Ed25519Sign.create((Ed25519PrivateKey) key);
    }

    @Override
    public final Object get_2() {
        // Variant 0 reads PredefinedSignatureParameters and 1 reads RsaSsaPssSignKeyManager. Any
        // other value, 2 for example, falls through to AesGcmHkdfStreamingKeyManager.
        switch (a) {
            case 0:
                return PredefinedSignatureParameters.e();
            case 1:
                return RsaSsaPssSignKeyManager.e();
            default:
                return AesGcmHkdfStreamingKeyManager.b();
        }
    }

    @Override
    public final Parameters parseParameters(Serialization serialization) {
        // Expects a ProtoParametersSerialization and hands it to MlDsaProtoSerialization.
        return MlDsaProtoSerialization.b((ProtoParametersSerialization) serialization);
    }

    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess access) {
        // The key must be an AesCtrHmacStreamingKey, and the access token is passed through as
        // given.
        return AesCtrHmacStreamingProtoSerialization.c((AesCtrHmacStreamingKey) key, access);
    }

    @Override
    public final Serialization serializeParameters(Parameters parameters) {
        // The parameters must be SlhDsaParameters.
        return SlhDsaProtoSerialization.c((SlhDsaParameters) parameters);
    }

    @Override
    public final String get() {
        // Returns the constant string "0" whatever the variant.
        return "0";
    }
}
