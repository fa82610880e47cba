/*
 * Adapts one object to callback interfaces from Media3, AndroidX Transition, GAX HTTP-JSON and
 * Tink. Each method forwards its argument to a fixed static factory, serializer or request-field
 * accessor. The int set at construction is the only state and never changes. Case numbers in
 * different methods do not overlap, so a given kind matches an explicit branch in at most one
 * method, and every other switching method falls to its default. parseKey, parseParameters,
 * evaluate and the transition callback ignore kind.
 */
package app.codec.adapters;

import androidx.transition.Transition;
import androidx.transition.f1_2;
import androidx.transition.h1_2;

import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.cloud.speech.v1.CreateCustomClassRequest;
import com.google.cloud.speech.v1.GetPhraseSetRequest;
import com.google.cloud.speech.v1.RecognizeRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonSpeechStub;
import com.google.cloud.speech.v2.DeleteCustomClassRequest;
import com.google.cloud.speech.v2.GetRecognizerRequest;
import com.google.cloud.speech.v2.UndeleteRecognizerRequest;
import com.google.cloud.speech.v2.UpdateConfigRequest;
import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPrivateKey;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.signature.internal.Ed25519ProtoSerialization;
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.EcdsaVerifyJce;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.longrunning.ListOperationsRequest;

import java.security.GeneralSecurityException;

/** {@code kind} selects which target each method delegates to. */
public final class DispatchFunctions implements FiveIntEvaluator, h1_2, FieldsExtractor, PrimitiveConstructor.PrimitiveConstructionFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier, ParametersParser.ParametersParsingFunction {
    /**
     * Used by extract for 2 to 11, by constructPrimitive for 13, 14, 15, 18, 19, 25 and 28, by
     * serializeKey for 16 and 20, and by get for 21 to 23.
     */
    public final int kind;
    public DispatchFunctions(int kind) { this.kind = kind; }
    /**
     * Returns false for every argument combination and any kind, so as an Id3Decoder frame
     * predicate it accepts no frame.
     */
    @Override public boolean evaluate(int first, int second, int third, int fourth, int fifth) { return false; }
    /**
     * Forwards the source transition to dst's onTransitionResume and does not use the boolean
     * argument.
     */
    @Override public void a(f1_2 dst, Transition src, boolean boolParam) { dst.onTransitionResume(src); }
    /**
     * The message is cast to the request type of its branch, so a message of another type throws
     * ClassCastException. For example, kind 5 expects a v1 RecognizeRequest, and any kind outside
     * 2 to 11, including 0 or the Tink kinds, treats the message as a v2 GetRecognizerRequest.
     * Cases 6 and 7 use v1p1beta1 types, and 8 to 11 use v2 types.
     */
    @Override public Object extract(Object message) { switch (kind) { case 2 -> { return HttpJsonOperationsStub.m((ListOperationsRequest) message); } case 3 -> { return HttpJsonAdaptationStub.m((CreateCustomClassRequest) message); } case 4 -> { return HttpJsonAdaptationStub.R((GetPhraseSetRequest) message); } case 5 -> { return HttpJsonSpeechStub.k((RecognizeRequest) message); } case 6 -> { return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.H0((com.google.cloud.speech.v1p1beta1.CreateCustomClassRequest) message); } case 7 -> { return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.N0((com.google.cloud.speech.v1p1beta1.GetPhraseSetRequest) message); } case 8 -> { return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.o((UndeleteRecognizerRequest) message); } case 9 -> { return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.b((UpdateConfigRequest) message); } case 10 -> { return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.w1((DeleteCustomClassRequest) message); } case 11 -> { return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.O0((com.google.cloud.speech.v2.GetPhraseSetRequest) message); } default -> { return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.X1((GetRecognizerRequest) message); } } }
    /**
     * Casts the key to the class of its branch and calls that class's factory, so a key of the
     * wrong class throws ClassCastException. Kind 28 and any unlisted kind both build AES-GCM-HKDF
     * streaming.
     */
    @Override public Object constructPrimitive(Key param) throws GeneralSecurityException { switch (kind) { case 13 -> { return AesGcmJce.create((AesGcmKey) param); } case 14 -> { return PrfHmacJce.create((HmacPrfKey) param); } case 15 -> { return ConfigurationV0.a((XChaCha20Poly1305Key) param); } case 18 -> { return EciesAeadHkdfHybridDecrypt.create((EciesPrivateKey) param); } case 19 -> { return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) param); } case 25 -> { return EcdsaVerifyJce.create((EcdsaPublicKey) param); } case 28 -> { return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) param); } default -> { return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) param); } } }
    /**
     * Kind 16 serializes an AES-GCM key and kind 20 a JWT RSA-SSA-PSS private key. Any other kind
     * treats the key as an Ed25519 public key. The access token goes to the serializer as given.
     */
    @Override public Serialization serializeKey(Key param, SecretKeyAccess access) { switch (kind) { case 16 -> { return AesGcmProtoSerialization.c((AesGcmKey) param, access); } case 20 -> { return JwtRsaSsaPssProtoSerialization.a((JwtRsaSsaPssPrivateKey) param, access); } default -> { return Ed25519ProtoSerialization.a((Ed25519PublicKey) param, access); } } }
    /**
     * Parses XChaCha20-Poly1305 keys regardless of kind. The serialization must be a
     * ProtoKeySerialization, or the cast fails.
     */
    @Override public Key parseKey(Serialization param, SecretKeyAccess access) { return XChaCha20Poly1305ProtoSerialization.d((ProtoKeySerialization) param, access); }
    /**
     * Kinds 21, 22 and 23 call HmacKeyManager, PredefinedMacParameters and
     * PredefinedSignatureParameters, and any other kind calls RsaSsaPssSignKeyManager.
     */
    @Override public Object get() { switch (kind) { case 21 -> { return HmacKeyManager.b(); } case 22 -> { return PredefinedMacParameters.d(); } case 23 -> { return PredefinedSignatureParameters.k(); } default -> { return RsaSsaPssSignKeyManager.b(); } } }
    /**
     * Parses RSA-SSA-PSS parameters regardless of kind. Serializations that are not proto
     * parameter serializations fail the cast.
     */
    @Override public Parameters parseParameters(Serialization param) { return RsaSsaPssProtoSerialization.b((ProtoParametersSerialization) param); }
}
