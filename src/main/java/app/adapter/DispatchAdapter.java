/*
 * Packs many small single-method callbacks into one class. Each instance is built with an integer
 * mode, and most interface methods switch on that mode to pick a static routine, then forward the
 * argument to it after casting it to the type that routine takes. The mode is fixed at
 * construction, so an instance fits only the callbacks whose branches match that mode. A mode that
 * a method does not list falls into that method's default branch, which casts to its own type and
 * throws ClassCastException on any other argument. The transition, iteration, key-parsing,
 * parameters-parsing and parameters-serializing methods ignore mode and always take one path.
 */
package app.adapter;

import androidx.transition.Transition;
import androidx.transition.f1_2;
import androidx.transition.h1_2;

import com.applovin.impl.a3_2;
import com.applovin.impl.j5_2;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.cloud.speech.v1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1.DeletePhraseSetRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v1p1beta1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.stub.HttpJsonSpeechStub;
import com.google.cloud.speech.v2.CreatePhraseSetRequest;
import com.google.cloud.speech.v2.CreateRecognizerRequest;
import com.google.cloud.speech.v2.DeleteRecognizerRequest;
import com.google.cloud.speech.v2.UndeletePhraseSetRequest;
import com.google.cloud.speech.v2.UpdateCustomClassRequest;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.aead.internal.XAesGcmProtoSerialization;
import com.google.crypto.tink.daead.internal.AesSivProtoSerialization;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization;
import com.google.crypto.tink.mac.AesCmacKeyManager;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.subtle.AesEaxJce;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.longrunning.CancelOperationRequest;
import com.google.longrunning.Operation;

import java.security.GeneralSecurityException;

public final class DispatchAdapter implements app.push2.IterationFinishedEvent, h1_2, app.function.MapFunction, FieldsExtractor, OperationSnapshotFactory, PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, ParametersParser.ParametersParsingFunction, ParametersSerializer.ParametersSerializationFunction {
    /**
     * Selector read by apply, constructPrimitive, create, extract, get and serializeKey. A value
     * missing from a method's switch takes that method's default branch; for example, mode 3
     * passed to extract reaches the UndeletePhraseSetRequest path.
     */
    public final int mode;

    public DispatchAdapter(int i) {
        this.mode = i;
    }

    /**
     * Ignores mode and forwards the start notification to the listener, passing the same
     * transition and flag.
     */
    @Override // androidx.transition.h1_2
    public void a(f1_2 listener, Transition transition, boolean z) {
        listener.onTransitionStart(transition, z);
    }

    @Override
    public Object apply(Object obj) {
        // Mode 2 routes through a3_2.y, and every other mode, including 0 or negative values,
        // takes the default routine. Both paths cast the argument to j5_2.
        switch (this.mode) {
            case 2:
                return a3_2.y((j5_2) obj);
            default:
                return com.applovin.impl.sdk.ad.b_2.p((j5_2) obj);
        }
    }

    @Override
    public void onIterationFinished(Object obj, app.playback.FlagSet flags) {
        // Only casts the argument and does nothing else, but an argument of the wrong type still
        // throws ClassCastException.
        AddressOrBuilder addressOrBuilder = (AddressOrBuilder) obj;
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Each case casts the key to the class its factory expects, so a key of another type for
        // the chosen mode throws ClassCastException before any primitive is built. Modes 17 and 18
        // reach the same AES-EAX factory. Modes outside the listed cases build from an HmacKey, as
        // mode 15 does.
        switch (this.mode) {
            case 15:
                return PrfMac.create((HmacKey) key);
            case 16:
                return HpkeEncrypt.create((HpkePublicKey) key);
            case 17:
                return AesEaxJce.create((AesEaxKey) key);
            case 18:
                return AesEaxJce.create((AesEaxKey) key);
            case 19:
                return AesGcmJce.create((AesGcmKey) key);
            case 20:
                return KmsAeadKeyManager.a((LegacyKmsAeadKey) key);
            case 25:
                return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) key);
            default:
                return PrfMac.create((HmacKey) key);
        }
    }

    @Override // com.google.api.gax.httpjson.OperationSnapshotFactory
    public OperationSnapshot create(Object obj, Object obj2) {
        int i = this.mode;
        // Mode 9 hands the request and Operation to the v1p1beta1 speech stub's h routine, with
        // the request cast to LongRunningRecognizeRequest. Any other mode sends them to the v2
        // stub's u1 routine, with the request cast to CreatePhraseSetRequest.
        return i != 9 ? com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.u1((CreatePhraseSetRequest) obj, (Operation) obj2) : HttpJsonSpeechStub.h((LongRunningRecognizeRequest) obj, (Operation) obj2);
    }

    @Override // com.google.api.gax.httpjson.FieldsExtractor
    public Object extract(Object obj) {
        // The cases cover a cancel-operation request, v1 and v1p1beta1 adaptation requests, and v2
        // recognizer and custom-class requests. Mode 9 is not listed here, so, like any other
        // unlisted mode, it lands in the default branch, which expects an
        // UndeletePhraseSetRequest.
        switch (this.mode) {
            case 4:
                return HttpJsonOperationsStub.s((CancelOperationRequest) obj);
            case 5:
                return HttpJsonAdaptationStub.h((DeletePhraseSetRequest) obj);
            case 6:
                return HttpJsonAdaptationStub.p((DeleteCustomClassRequest) obj);
            case 7:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.V((UpdatePhraseSetRequest) obj);
            case 8:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.s0((com.google.cloud.speech.v1p1beta1.DeleteCustomClassRequest) obj);
            case 10:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.G0((DeleteRecognizerRequest) obj);
            case 11:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.C0((CreateRecognizerRequest) obj);
            case 12:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.s0((UpdateCustomClassRequest) obj);
            default:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.x1((UndeletePhraseSetRequest) obj);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() {
        // Takes no input. Mode 21 returns PredefinedAeadParameters.f(), and any other mode returns
        // AesCmacKeyManager.d().
        switch (this.mode) {
            case 21:
                return PredefinedAeadParameters.f();
            default:
                return AesCmacKeyManager.d();
        }
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // Independent of mode. The serialization must be a ProtoKeySerialization, and the
        // secret-key access token goes straight to the parser.
        return XAesGcmProtoSerialization.b((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(Serialization serialization) {
        // Independent of mode, and requires a ProtoParametersSerialization.
        return AesSivProtoSerialization.b((ProtoParametersSerialization) serialization);
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // Mode 22 serializes an AES-EAX key, and every other mode expects an ECIES private key.
        // The key's class must therefore agree with the mode, or the cast throws.
        return this.mode != 22 ? EciesProtoSerialization.d((EciesPrivateKey) key, secretKeyAccess) : AesEaxProtoSerialization.a((AesEaxKey) key, secretKeyAccess);
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public Serialization serializeParameters(Parameters parameters) {
        // Casts to JwtRsaSsaPssParameters whatever the mode is.
        return JwtRsaSsaPssProtoSerialization.f((JwtRsaSsaPssParameters) parameters);
    }
}
