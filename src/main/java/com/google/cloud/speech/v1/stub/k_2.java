/*
 * Packs several unrelated callbacks into one object: gax HttpJson field extraction and operation
 * snapshots, several Tink key and parameter hooks, and a Firebase registrar processor. The int
 * fixed at construction picks the delegate inside each method that switches on it. Four methods
 * ignore it: create, processRegistrar, serializeParameters and get's default-free paths do not
 * apply. Each method only casts its arguments and forwards them, so the cast types decide what
 * input is accepted. An instance built with a variant meant for one method still answers the
 * others, through their default branches.
 */
package com.google.cloud.speech.v1.stub;

/**
 * Shared function object; the value of {@code a} selects which implementation each method runs.
 */
public final class k_2
implements 
    com.google.api.gax.httpjson.FieldsExtractor, 
    com.google.api.gax.httpjson.OperationSnapshotFactory, 
    com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction, 
    com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction, 
    com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction, 
    com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier, 
    com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction, 
    com.google.crypto.tink.internal.KeyParser.KeyParsingFunction, 
    com.google.firebase.components.ComponentRegistrarProcessor {

    /**
     * Read by the switch in extract, constructPrimitive, get, parseKey, parseParameters and
     * serializeKey. Values not named in a method's cases go to that method's default branch.
     */
    public final int a;

    public k_2(int variant) {
        this.a = variant;
    }

    /**
     * Variant 8 expects an AesSivKey and delegates to ConfigurationV0. Every other value casts to
     * RsaSsaPssPrivateKey for RsaSsaPssSignJce.create. So variant 0 given an AES-SIV key throws
     * ClassCastException. A GeneralSecurityException from the delegate passes up to the caller.
     */
    @Override
    public java.lang.Object constructPrimitive(com.google.crypto.tink.Key p0) throws java.security.GeneralSecurityException {
        switch (a) {
            case 8:
                return com.google.crypto.tink.ConfigurationV0.c(
                    (com.google.crypto.tink.daead.AesSivKey) p0
                );
            default:
                return com.google.crypto.tink.subtle.RsaSsaPssSignJce.create(
                    (com.google.crypto.tink.signature.RsaSsaPssPrivateKey) p0
                );
        }
    }

    /**
     * The variant is not read here. Every instance casts to v2 UndeleteCustomClassRequest and
     * Operation and returns whatever S1 builds from the pair.
     */
    @Override
    public com.google.api.gax.longrunning.OperationSnapshot create(java.lang.Object p0, java.lang.Object p1) {
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.S1(
            (com.google.cloud.speech.v2.UndeleteCustomClassRequest) p0, (com.google.longrunning.Operation) p1
        );
    }

    /**
     * Variants 0 to 5 select request types from v1, v1p1beta1 and v2 HttpJson stubs. Any other
     * value, such as 8, expects a v2 DeletePhraseSetRequest. The result is returned as Object,
     * exactly as the stub method gives it.
     */
    @Override
    public java.lang.Object extract(java.lang.Object p0) {
        switch (a) {
            case 0:
                return HttpJsonAdaptationStub.L(
                    (com.google.cloud.speech.v1.ListCustomClassesRequest) p0
                );
            case 1:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.C0(
                    (com.google.cloud.speech.v1p1beta1.ListCustomClassesRequest) p0
                );
            case 2:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonSpeechStub.k(
                    (com.google.cloud.speech.v1p1beta1.RecognizeRequest) p0
                );
            case 3:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.K1(
                    (com.google.cloud.speech.v2.CreateRecognizerRequest) p0
                );
            case 4:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.h1(
                    (com.google.cloud.speech.v2.BatchRecognizeRequest) p0
                );
            case 5:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.F1(
                    (com.google.cloud.speech.v2.ListCustomClassesRequest) p0
                );
            default:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.G1(
                    (com.google.cloud.speech.v2.DeletePhraseSetRequest) p0
                );
        }
    }

    /**
     * This method takes no input. Variants 13, 14 and 18 call PredefinedHybridParameters,
     * JwtHmacKeyManager and PredefinedPrfParameters respectively. Any other value returns
     * PredefinedStreamingAeadParameters.d().
     */
    @Override
    public java.lang.Object get() {
        switch (a) {
            case 13:
                return com.google.crypto.tink.hybrid.PredefinedHybridParameters.c(
                    
                );
            case 14:
                return com.google.crypto.tink.jwt.JwtHmacKeyManager.c(
                    
                );
            case 18:
                return com.google.crypto.tink.prf.PredefinedPrfParameters.a(
                    
                );
            default:
                return com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters.d(
                    
                );
        }
    }

    /**
     * Variant 17 routes to AesCmacProtoSerialization, and every other value to
     * SlhDsaProtoSerialization. Both branches cast the serialization to ProtoKeySerialization and
     * pass the SecretKeyAccess through untouched.
     */
    @Override
    public com.google.crypto.tink.Key parseKey(com.google.crypto.tink.internal.Serialization p0, com.google.crypto.tink.SecretKeyAccess p1) {
        switch (a) {
            case 17:
                return com.google.crypto.tink.mac.internal.AesCmacProtoSerialization.a(
                    (com.google.crypto.tink.internal.ProtoKeySerialization) p0,      p1
                );
            default:
                return com.google.crypto.tink.signature.internal.SlhDsaProtoSerialization.f(
                    (com.google.crypto.tink.internal.ProtoKeySerialization) p0,      p1
                );
        }
    }

    /**
     * Variants 10, 12 and 15 pick AES-CTR-HMAC AEAD, HPKE and JWT RSA-SSA-PKCS1 parsing. Every
     * other value parses as AES-GCM-HKDF streaming. Each branch requires a
     * ProtoParametersSerialization, or the cast throws.
     */
    @Override
    public com.google.crypto.tink.Parameters parseParameters(com.google.crypto.tink.internal.Serialization p0) {
        switch (a) {
            case 10:
                return com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization.a(
                    (com.google.crypto.tink.internal.ProtoParametersSerialization) p0
                );
            case 12:
                return com.google.crypto.tink.hybrid.HpkeProtoSerialization.c(
                    (com.google.crypto.tink.internal.ProtoParametersSerialization) p0
                );
            case 15:
                return com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization.b(
                    (com.google.crypto.tink.internal.ProtoParametersSerialization) p0
                );
            default:
                return com.google.crypto.tink.streamingaead.internal.AesGcmHkdfStreamingProtoSerialization.a(
                    (com.google.crypto.tink.internal.ProtoParametersSerialization) p0
                );
        }
    }

    /**
     * The variant is not read here. The method returns the registrar's own getComponents list as
     * given.
     */
    @Override
    public java.util.List processRegistrar(com.google.firebase.components.ComponentRegistrar p0) {
        return p0.getComponents();
    }

    /**
     * Variant 11 serializes a ChaCha20Poly1305Key and variant 19 an HkdfPrfKey. Any other value
     * casts to MlDsaPrivateKey. The SecretKeyAccess is passed through, and a key of the wrong
     * class fails at the cast.
     */
    @Override
    public com.google.crypto.tink.internal.Serialization serializeKey(com.google.crypto.tink.Key p0, com.google.crypto.tink.SecretKeyAccess p1) {
        switch (a) {
            case 11:
                return com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization.a(
                    (com.google.crypto.tink.aead.ChaCha20Poly1305Key) p0,      p1
                );
            case 19:
                return com.google.crypto.tink.prf.internal.HkdfPrfProtoSerialization.c(
                    (com.google.crypto.tink.prf.HkdfPrfKey) p0,      p1
                );
            default:
                return com.google.crypto.tink.signature.internal.MlDsaProtoSerialization.c(
                    (com.google.crypto.tink.signature.MlDsaPrivateKey) p0,      p1
                );
        }
    }

    /**
     * The variant is not read here. Every instance accepts only PrfBasedKeyDerivationParameters
     * and returns the serialization built by that class's helper.
     */
    @Override
    public com.google.crypto.tink.internal.Serialization serializeParameters(com.google.crypto.tink.Parameters p0) {
        return com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDerivationKeyProtoSerialization.b(
            (com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationParameters) p0
        );
    }
}
