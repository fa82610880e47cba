/*
 * Packs unrelated callback roles into one class: a document filter, a byte transformer for data
 * transport, Tink primitive construction, key parsing and key serialization through the global
 * registry, a template supplier and a consent listener. Only constructPrimitive and get read the
 * variant, and each uses its own numbering. The other methods behave the same for every instance.
 */
package com.google.crypto.tink.signature;

import com.google.android.datatransport.Transformer;
import com.google.android.ump.ConsentInformation;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;
import com.google.crypto.tink.subtle.Ed25519Sign;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.security.GeneralSecurityException;

import app.audio4.ItemFilter;
import app.documents.SafDocument;
import consent.ConsentState;

public final class e_2 implements PrimitiveConstructor.PrimitiveConstructionFunction, KeyParser.KeyParsingFunction, KeySerializer.KeySerializationFunction, TinkBugException.ThrowingSupplier, Transformer, ConsentInformation.OnConsentInfoUpdateSuccessListener, ItemFilter {

    public final int a;

    public e_2(int variant) {
        this.a = variant;
    }

    @Override // app.audio4.ItemFilter
    public final boolean accept(SafDocument document) {
        final String name = document.getDisplayName();
        // Accepts only readable documents whose display name ends in ".points" or ".text". The
        // suffix test is case-sensitive, so "NOTES.TEXT" is rejected.
        return document.canRead() && (name.endsWith(".points") || name.endsWith(".text"));
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        // The input must be a MessagingClientEventExtension, and it is encoded to a byte array for
        // the transport.
        return ((MessagingClientEventExtension) obj).toByteArray();
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Variant 0 expects an RsaSsaPkcs1PrivateKey, and every other value expects an
        // Ed25519PrivateKey. A mismatch throws ClassCastException.
        switch (this.a) {
            case 0:
                return RsaSsaPkcs1SignJce.create((RsaSsaPkcs1PrivateKey) key);
            default:
                return Ed25519Sign.create((Ed25519PrivateKey) key);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() {
        // Variant 4 returns the key manager's 4KB template, and every other variant returns the
        // predefined AES128_CTR_HMAC_SHA256_4KB constant.
        switch (this.a) {
            case 4:
                return AesCtrHmacStreamingKeyManager.aes128CtrHmacSha2564KBTemplate();
            default:
                return PredefinedStreamingAeadParameters.AES128_CTR_HMAC_SHA256_4KB;
        }
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        // LiveData.postValue may be called from any thread. Observers get TRUE later on the main
        // thread, and if several posts arrive before dispatch, only the last one is delivered.
        ConsentState.consentLiveData.postValue(Boolean.TRUE);
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // Delegates to the process-wide serialization registry. The serialization must be a
        // ProtoKeySerialization, and the access token is passed on unchanged.
        return MutableSerializationRegistry.globalInstance().parseKey((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // The key must be an RsaSsaPkcs1PublicKey. The global registry chooses the serializer from
        // the key's class and the ProtoKeySerialization target type.
        return MutableSerializationRegistry.globalInstance().serializeKey((RsaSsaPkcs1PublicKey) key, ProtoKeySerialization.class, secretKeyAccess);
    }
}
