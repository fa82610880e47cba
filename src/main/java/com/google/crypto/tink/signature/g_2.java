package com.google.crypto.tink.signature;

import android.content.Context;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.internal.Ed25519ProtoSerialization;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.signature.internal.SlhDsaSignConscrypt;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.security.GeneralSecurityException;

import app.audio4.ItemFilter;
import app.documents.SafDocument;

/**
 * The variant picks the branch in construct, constructPrimitive and get_2, and each method uses
 * its own numbering. The other methods ignore it.
 */
public final class g_2 implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, KeyParser.KeyParsingFunction, LibraryVersionComponent.VersionExtractor, ObjectConstructor, com.nimbusds.jose.shaded.gson.internal.ObjectConstructor, ItemFilter {

    public final int a;

    public g_2(int variant) {
        this.a = variant;
    }

    /**
     * Names must match "ei", "pi" or "wrt" exactly and case-sensitively, so "ei.txt" or "EI" is
     * rejected. Unreadable documents never pass.
     */
    @Override // app.audio4.ItemFilter
    public final boolean accept(SafDocument document) {
        final String name = document.getDisplayName();
        return document.canRead() && (name.equals("ei") || name.equals("pi") || name.equals("wrt"));
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Variants 7 and 8 use Gson's ConstructorConstructor. Every other value uses the shaded
        // com.nimbusds copy instead.
        switch (this.a) {
            case 7:
                return ConstructorConstructor.q();
            case 8:
                return ConstructorConstructor.c();
            default:
                return com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor.i();
        }
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Variant 1 expects an SlhDsaPrivateKey. Every other value expects an
        // AesGcmHkdfStreamingKey, and a mismatch throws ClassCastException.
        switch (this.a) {
            case 1:
                return SlhDsaSignConscrypt.create((SlhDsaPrivateKey) key);
            default:
                return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) key);
        }
    }

    /**
     * The object must be an Android Context, or the cast throws.
     */
    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        return FirebaseCommonRegistrar.d((Context) obj);
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get_2() {
        // Variant 0 returns the RSA-SSA-PKCS1 sign key manager result. Any other value returns the
        // AES-CTR-HMAC streaming one.
        switch (this.a) {
            case 0:
                return RsaSsaPkcs1SignKeyManager.b();
            default:
                return AesCtrHmacStreamingKeyManager.b();
        }
    }

    /**
     * Only RSA-SSA-PKCS1 serializations are parsed, whatever the variant.
     */
    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        return RsaSsaPkcs1ProtoSerialization.c((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    /**
     * Only Ed25519Parameters are serialized; any other type throws ClassCastException.
     */
    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public Serialization serializeParameters(Parameters parameters) {
        return Ed25519ProtoSerialization.f((Ed25519Parameters) parameters);
    }
}
