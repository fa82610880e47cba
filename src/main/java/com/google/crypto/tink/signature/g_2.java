package com.google.crypto.tink.signature;

import android.content.Context;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.MutablePrimitiveRegistry;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import app.audio4.ItemFilter;
import app.documents.SafDocument;

/**
 * The variant picks the branch in construct, constructPrimitive and get, and each method uses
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
        // Variants 7 and 8 build Gson's default implementations (a new ArrayList and a new
        // LinkedTreeMap). Every other value uses the shaded com.nimbusds copy instead.
        switch (this.a) {
            case 7:
                return new ArrayList<>();
            case 8:
                return new LinkedTreeMap<>();
            default:
                return com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor.i();
        }
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Variant 1 expects an SLH-DSA private key and gets its PublicKeySign from the primitive
        // registry. Every other value expects an AesGcmHkdfStreamingKey, and a mismatch throws
        // ClassCastException.
        switch (this.a) {
            case 1:
                return MutablePrimitiveRegistry.globalInstance().getPrimitive(key, PublicKeySign.class);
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
    public Object get() {
        // Variant 0 returns the RSA-SSA-PKCS1 sign key manager result. Any other value returns the
        // AES-CTR-HMAC streaming one.
        switch (this.a) {
            case 0:
                return RsaSsaPkcs1SignKeyManager.rsa3072SsaPkcs1Sha256F4Template();
            default:
                return AesCtrHmacStreamingKeyManager.aes128CtrHmacSha2561MBTemplate();
        }
    }

    /**
     * Whatever the variant, the global serialization registry parses the key (an RSA-SSA-PKCS1
     * one in the shrunk build).
     */
    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        return MutableSerializationRegistry.globalInstance().parseKey((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    /**
     * Only Ed25519Parameters are serialized; any other type throws ClassCastException.
     */
    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        return MutableSerializationRegistry.globalInstance().serializeParameters((Ed25519Parameters) parameters, ProtoParametersSerialization.class);
    }
}
