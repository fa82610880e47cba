/*
 * Implements gax, Tink and local callback interfaces in one class, so one instance can be
 * registered wherever any of them is needed. The int chosen at construction is the only state.
 * constructPrimitive, extract, get, parseKey and serializeKey switch on it, while accept, apply,
 * create, getenv, parseParameters and serializeParameters ignore it. Every branch casts its inputs
 * to one concrete class, so code and argument types must agree or a ClassCastException follows. A
 * code with no case of its own takes the default branch. getenv is the one method that reads
 * outside state, the process environment.
 */
package app.renderer;

import com.applovin.impl.a3_2;
import com.applovin.impl.j5_2;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.api.gax.rpc.internal.EnvironmentProvider;
import com.google.cloud.speech.v1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v1p1beta1.UpdateCustomClassRequest;
import com.google.cloud.speech.v2.GetConfigRequest;
import com.google.cloud.speech.v2.GetCustomClassRequest;
import com.google.cloud.speech.v2.ListRecognizersRequest;
import com.google.cloud.speech.v2.UndeletePhraseSetRequest;
import com.google.cloud.speech.v2.UpdateRecognizerRequest;
import com.google.cloud.speech.v2.stub.HttpJsonSpeechStub;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.aead.internal.XAesGcmProtoSerialization;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.internal.AesSivProtoSerialization;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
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
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.mac.internal.HmacProtoSerialization;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.prf.internal.HmacPrfProtoSerialization;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.EncryptThenAuthenticate;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.longrunning.DeleteOperationRequest;
import com.google.longrunning.Operation;

import java.security.GeneralSecurityException;

import core.Function;
import util.Consumer;

public final class ParameterAdapter implements Consumer, Function, FieldsExtractor, EnvironmentProvider, OperationSnapshotFactory, PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, ParametersSerializer.ParametersSerializationFunction, KeyParser.KeyParsingFunction {
    /**
     * Read afresh by each switching method, and the ranges differ per method. For example, extract
     * covers 2 to 12, while serializeKey distinguishes only 21 from everything else.
     */
    public final int type;

    public ParameterAdapter(int type) {
        this.type = type;
    }

    /**
     * Ignores type. The argument is cast to GrpcStatusFilterBuilder and reported as loaded, so any
     * other object throws ClassCastException.
     */
    @Override // util.Consumer
    public final void accept(Object obj) {
        ((GrpcStatusFilterBuilder) obj).notifyLoaded();
    }

    /**
     * Ignores type. The argument must be a j5_2, which is handed to a3_2.v, and that result is
     * returned as is.
     */
    @Override // core.Function
    public final Object apply(Object obj) {
        return a3_2.v((j5_2) obj);
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Example: code 15 with an AesCtrHmacAeadKey returns EncryptThenAuthenticate.create(key).
        // Any code other than 14, 15 or 16 needs an HmacPrfKey and returns a PrfHmacJce.
        switch (this.type) {
            case 14:
                return EciesAeadHkdfHybridDecrypt.create((EciesPrivateKey) key);
            case 15:
                return EncryptThenAuthenticate.create((AesCtrHmacAeadKey) key);
            case 16:
                return AesGcmSiv.create((AesGcmSivKey) key);
            default:
                return PrfHmacJce.create((HmacPrfKey) key);
        }
    }

    @Override // com.google.api.gax.httpjson.OperationSnapshotFactory
    public final OperationSnapshot create(Object request, Object operation) {
        // Ignores type. Whatever code the instance carries, the request must be an
        // UpdateRecognizerRequest and the operation a longrunning Operation.
        return HttpJsonSpeechStub.p((UpdateRecognizerRequest) request, (Operation) operation);
    }

    @Override // com.google.api.gax.httpjson.FieldsExtractor
    public final Object extract(Object obj) {
        // Codes 2, 4 to 8 and 10 to 12 each map to one request class. Codes 3 and 9 and any
        // unlisted value go to the default, which needs a v2 UndeletePhraseSetRequest. For
        // example, type 12 with a ListRecognizersRequest returns HttpJsonSpeechStub.Z0(request).
        switch (this.type) {
            case 2:
                return HttpJsonOperationsStub.h((DeleteOperationRequest) obj);
            case 4:
                return HttpJsonAdaptationStub.F0((UpdatePhraseSetRequest) obj);
            case 5:
                return HttpJsonAdaptationStub.V((DeleteCustomClassRequest) obj);
            case 6:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.p((com.google.cloud.speech.v1p1beta1.UpdatePhraseSetRequest) obj);
            case 7:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.B0((UpdateCustomClassRequest) obj);
            case 8:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonSpeechStub.b((LongRunningRecognizeRequest) obj);
            case 10:
                return HttpJsonSpeechStub.Q0((GetConfigRequest) obj);
            case 11:
                return HttpJsonSpeechStub.a((GetCustomClassRequest) obj);
            case 12:
                return HttpJsonSpeechStub.Z0((ListRecognizersRequest) obj);
            default:
                return HttpJsonSpeechStub.j((UndeletePhraseSetRequest) obj);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public final Object get() {
        // Needs no input. Codes 17, 18 and 19 call their own factory, and every other code returns
        // PredefinedSignatureParameters.n().
        switch (this.type) {
            case 17:
                return AesGcmKeyManager.d();
            case 18:
                return ChaCha20Poly1305KeyManager.c();
            case 19:
                return PredefinedAeadParameters.d();
            default:
                return PredefinedSignatureParameters.n();
        }
    }

    @Override // com.google.api.gax.rpc.internal.EnvironmentProvider
    public final String getenv(String str) {
        // Ignores type and reads the real process environment. Per System.getenv, an unset name
        // gives null and a null name throws NullPointerException.
        return System.getenv(str);
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // The proto cast happens before the switch, so a serialization of another kind fails
        // whatever the code. Codes 23, 24 and 25 go to HpkeProtoSerialization,
        // EciesProtoSerialization and JwtRsaSsaPkcs1ProtoSerialization; all other codes go to
        // HmacProtoSerialization.
        int type = this.type;
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) serialization;
        switch (type) {
            case 23:
                return HpkeProtoSerialization.e(protoKeySerialization, secretKeyAccess);
            case 24:
                return EciesProtoSerialization.e(protoKeySerialization, secretKeyAccess);
            case 25:
                return JwtRsaSsaPkcs1ProtoSerialization.e(protoKeySerialization, secretKeyAccess);
            default:
                return HmacProtoSerialization.b(protoKeySerialization, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) {
        // Ignores type; only a ProtoParametersSerialization is accepted.
        return AesEaxProtoSerialization.d((ProtoParametersSerialization) serialization);
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        int type = this.type;
        // Only code 21 serializes an XAesGcmKey. Every other code, including 23 to 25 used by
        // parseKey, expects an HmacPrfKey.
        switch (type) {
            case 21:
                return XAesGcmProtoSerialization.a((XAesGcmKey) key, secretKeyAccess);
            default:
                return HmacPrfProtoSerialization.b((HmacPrfKey) key, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) {
        // Ignores type; the parameters must be AesSivParameters.
        return AesSivProtoSerialization.d((AesSivParameters) parameters);
    }
}
