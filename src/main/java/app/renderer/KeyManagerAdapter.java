/*
 * Bundles gax, Tink and local callback interfaces into one class, so a single instance can be
 * handed to whichever registry needs any of them. The int chosen at construction is its only
 * state. constructPrimitive, create, extract, get and serializeKey switch on it, while accept,
 * onReady, parseKey, parseParameters, release and serializeParameters ignore it. Each branch casts
 * its arguments to the one concrete class it expects, so a code paired with the wrong input type
 * throws ClassCastException. A code with no case of its own in a given method takes that method's
 * default branch.
 */
package app.renderer;

import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.api.gax.rpc.BidiStreamingCallable;
import com.google.api.gax.rpc.ClientStream;
import com.google.api.gax.rpc.ClientStreamReadyObserver;
import com.google.cloud.speech.v1.UpdateCustomClassRequest;
import com.google.cloud.speech.v1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.CreatePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v2.BatchRecognizeRequest;
import com.google.cloud.speech.v2.DeletePhraseSetRequest;
import com.google.cloud.speech.v2.GetCustomClassRequest;
import com.google.cloud.speech.v2.UpdateRecognizerRequest;
import com.google.cloud.speech.v2.stub.HttpJsonSpeechStub;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.aead.internal.XAesGcmProtoSerialization;
import com.google.crypto.tink.daead.PredefinedDeterministicAeadParameters;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtHmacKey;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDerivationKeyProtoSerialization;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.mac.internal.HmacProtoSerialization;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.longrunning.ListOperationsRequest;
import com.google.longrunning.Operation;

import java.security.GeneralSecurityException;

import util.Consumer;

public final class KeyManagerAdapter implements Consumer, CustomClusterTypeBuilder, FieldsExtractor, ClientStreamReadyObserver, OperationSnapshotFactory, PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction {
    /**
     * Fixed for the instance's life. Each switching method reads its own range, for example 2 to
     * 11 in extract and 14 to 25 in constructPrimitive, and any value outside a method's cases
     * lands in its default.
     */
    public final int type;

    /**
     * Any int is accepted here; an unmatched value only shows up later, as the default branch of
     * whichever method is called.
     */
    public KeyManagerAdapter(int type) {
        this.type = type;
    }

    /**
     * Ignores type. The argument must be a GrpcStatusFilterBuilder, which is told it was removed;
     * any other object throws ClassCastException, and null throws NullPointerException at the
     * call.
     */
    @Override // util.Consumer
    public final void accept(Object obj) {
        ((GrpcStatusFilterBuilder) obj).notifyRemoved();
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Example: with type 16, an AesGcmKey yields AesGcmJce.create(key). With type 15, or an
        // unlisted code such as 3, the key must be an HmacKey and a ChunkedHmacImpl is returned,
        // so case 15 and the default behave alike.
        switch (this.type) {
            case 14:
                return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) key);
            case 15:
                return new ChunkedHmacImpl((HmacKey) key);
            case 16:
                return AesGcmJce.create((AesGcmKey) key);
            case 25:
                return JwtHmacKeyManager.a((JwtHmacKey) key);
            default:
                return new ChunkedHmacImpl((HmacKey) key);
        }
    }

    @Override // com.google.api.gax.httpjson.OperationSnapshotFactory
    public final OperationSnapshot create(Object request, Object operation) {
        // Only code 10 takes a BatchRecognizeRequest; every other code treats the request as a v2
        // DeletePhraseSetRequest. Both branches need the operation to be a longrunning Operation.
        switch (this.type) {
            case 10:
                return HttpJsonSpeechStub.t1((BatchRecognizeRequest) request, (Operation) operation);
            default:
                return HttpJsonSpeechStub.h((DeletePhraseSetRequest) request, (Operation) operation);
        }
    }

    @Override // com.google.api.gax.httpjson.FieldsExtractor
    public final Object extract(Object obj) {
        // Code 2 expects a longrunning request, 4 and 5 v1 requests, 6 to 8 v1p1beta1 requests,
        // and 9 and 11 v2 requests. Codes 3 and 10 and any unlisted value go to the default, which
        // needs a v2 CreatePhraseSetRequest. For example, type 9 with an UpdateRecognizerRequest
        // returns HttpJsonSpeechStub.o1(request), while the same request under type 3 throws
        // ClassCastException.
        switch (this.type) {
            case 2:
                return HttpJsonOperationsStub.L((ListOperationsRequest) obj);
            case 4:
                return HttpJsonAdaptationStub.d((UpdatePhraseSetRequest) obj);
            case 5:
                return HttpJsonAdaptationStub.a((UpdateCustomClassRequest) obj);
            case 6:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.J0((CreatePhraseSetRequest) obj);
            case 7:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.b((com.google.cloud.speech.v1p1beta1.UpdateCustomClassRequest) obj);
            case 8:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonSpeechStub.a((LongRunningRecognizeRequest) obj);
            case 9:
                return HttpJsonSpeechStub.o1((UpdateRecognizerRequest) obj);
            case 11:
                return HttpJsonSpeechStub.E1((GetCustomClassRequest) obj);
            default:
                return HttpJsonSpeechStub.g1((com.google.cloud.speech.v2.CreatePhraseSetRequest) obj);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public final Object get() {
        // Takes no input, so the code alone decides the result. Codes 17, 18 and 19 each call
        // their own factory, and every other code returns
        // PredefinedDeterministicAeadParameters.a().
        switch (this.type) {
            case 17:
                return AesEaxKeyManager.e();
            case 18:
                return ChaCha20Poly1305KeyManager.a();
            case 19:
                return PredefinedAeadParameters.a();
            default:
                return PredefinedDeterministicAeadParameters.a();
        }
    }

    @Override // com.google.api.gax.rpc.ClientStreamReadyObserver
    public final void onReady(ClientStream clientStream) {
        // Ignores type and passes the ready stream straight to BidiStreamingCallable.a.
        BidiStreamingCallable.a(clientStream);
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // Ignores type. The serialization must be a ProtoKeySerialization, and secretKeyAccess is
        // forwarded unchanged.
        return PrfBasedKeyDerivationKeyProtoSerialization.a((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) {
        // Ignores type; only a ProtoParametersSerialization passes the cast.
        return XAesGcmProtoSerialization.d((ProtoParametersSerialization) serialization);
    }

    /**
     * Empty: the instance holds nothing beyond its int, so there is nothing to free and repeated
     * calls have no effect.
     */
    @Override // app.renderer.CustomClusterTypeBuilder
    public final void release() {
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // Codes 23, 24 and 26 cast the key to HpkePrivateKey, EciesPublicKey and
        // JwtRsaSsaPkcs1PrivateKey respectively. Any other code, such as 25, treats the key as an
        // HmacKey.
        switch (this.type) {
            case 23:
                return HpkeProtoSerialization.f((HpkePrivateKey) key, secretKeyAccess);
            case 24:
                return EciesProtoSerialization.a((EciesPublicKey) key, secretKeyAccess);
            case 26:
                return JwtRsaSsaPkcs1ProtoSerialization.f((JwtRsaSsaPkcs1PrivateKey) key, secretKeyAccess);
            default:
                return HmacProtoSerialization.d((HmacKey) key, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) {
        // Ignores type; the parameters must be AesEaxParameters or the cast fails.
        return AesEaxProtoSerialization.b((AesEaxParameters) parameters);
    }
}
