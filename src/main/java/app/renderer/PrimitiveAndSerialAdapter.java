/*
 * Combines a reflective constructor lookup with gax and Tink callback interfaces in one class, so
 * a single instance can serve whichever registry asks for any of them. The int passed to the
 * constructor is its only state. constructPrimitive, extract, get, parseKey, parseParameters and
 * serializeParameters switch on it; getConstructor, accept, apply and serializeKey do not. Each
 * branch casts its arguments to one class, so callers must pair a code with matching inputs. A
 * code with no case of its own takes the default branch.
 */
package app.renderer;

import com.applovin.impl.a3_2;
import com.applovin.impl.j5_2;
import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.cloud.speech.v1.CreatePhraseSetRequest;
import com.google.cloud.speech.v1.UpdateCustomClassRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1p1beta1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v1p1beta1.stub.HttpJsonSpeechStub;
import com.google.cloud.speech.v2.BatchRecognizeRequest;
import com.google.cloud.speech.v2.DeletePhraseSetRequest;
import com.google.cloud.speech.v2.GetCustomClassRequest;
import com.google.cloud.speech.v2.UpdateRecognizerRequest;
import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.aead.internal.XAesGcmProtoSerialization;
import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationKey;
import com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDerivationKeyProtoSerialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.internal.HmacProtoSerialization;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.prf.PredefinedPrfParameters;
import com.google.crypto.tink.prf.internal.HmacPrfProtoSerialization;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.crypto.tink.subtle.EncryptThenAuthenticate;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;

import core.Function;
import extractor.ConstructorSupplier;
import extractor.ExtractorRegistry;
import extractor.SyncListener;
import util.Consumer;

public final class PrimitiveAndSerialAdapter implements Consumer, ConstructorSupplier, Function, FieldsExtractor, PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier, KeyParser.KeyParsingFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction {
    /**
     * Selects branches. extract uses 3 to 10, constructPrimitive 12 to 18 and get 15 to 27, while
     * parseKey, parseParameters and serializeParameters each check single values between 16 and
     * 20. Anything else lands in each method's default.
     */
    public final int type;

    public PrimitiveAndSerialAdapter(int type) {
        this.type = type;
    }

    @Override // extractor.ConstructorSupplier
    public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Reading the field makes sure the registry class is initialized first.
        int[] typeOrder = ExtractorRegistry.typeOrder;
        // Class.forName loads and initializes the class by name, throwing ClassNotFoundException
        // when it is absent. asSubclass throws ClassCastException unless the class is a
        // SyncListener. getConstructor with an empty parameter array finds only a public
        // no-argument constructor and throws NoSuchMethodException otherwise. The type code plays
        // no part here.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(SyncListener.class).getConstructor(new Class[0]);
    }

    /**
     * Ignores type. The argument must be a GrpcStatusFilterBuilder, which is notified that it was
     * restored.
     */
    @Override // util.Consumer
    public final void accept(Object obj) {
        ((GrpcStatusFilterBuilder) obj).notifyRestored();
    }

    /**
     * Ignores type; casts to j5_2 and returns whatever a3_2.w gives back.
     */
    @Override // core.Function
    public final Object apply(Object obj) {
        return a3_2.w((j5_2) obj);
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Example: code 12 needs an AesGcmHkdfStreamingKey and returns
        // AesGcmHkdfStreaming.create(key), and code 18 wraps a LegacyProtoKey. Any code outside
        // 12, 13, 14 and 18 expects an RsaSsaPkcs1PrivateKey and returns an RsaSsaPkcs1SignJce.
        switch (this.type) {
            case 12:
                return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) key);
            case 13:
                return ConfigurationV0.e((AesCmacKey) key);
            case 14:
                return EncryptThenAuthenticate.create((AesCtrHmacAeadKey) key);
            case 18:
                return LegacyFullDeterministicAead.create((LegacyProtoKey) key);
            default:
                return RsaSsaPkcs1SignJce.create((RsaSsaPkcs1PrivateKey) key);
        }
    }

    @Override // com.google.api.gax.httpjson.FieldsExtractor
    public final Object extract(Object obj) {
        // Codes 3 and 4 expect v1 requests, 5 and 6 v1p1beta1 ones, and 7 to 10 v2 ones. Every
        // other code, including 0 to 2, treats the input as a v2 DeletePhraseSetRequest. Case 6
        // calls the v1p1beta1 HttpJsonSpeechStub imported above, while the v2 stub is always named
        // in full.
        switch (this.type) {
            case 3:
                return HttpJsonAdaptationStub.j0((CreatePhraseSetRequest) obj);
            case 4:
                return HttpJsonAdaptationStub.N((UpdateCustomClassRequest) obj);
            case 5:
                return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.K0((com.google.cloud.speech.v1p1beta1.UpdateCustomClassRequest) obj);
            case 6:
                return HttpJsonSpeechStub.j((LongRunningRecognizeRequest) obj);
            case 7:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.M0((UpdateRecognizerRequest) obj);
            case 8:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.H0((BatchRecognizeRequest) obj);
            case 9:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.V1((GetCustomClassRequest) obj);
            case 10:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.C1((com.google.cloud.speech.v2.CreatePhraseSetRequest) obj);
            default:
                return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.J0((DeletePhraseSetRequest) obj);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public final Object get() {
        // Needs no input. Codes 15, 21, 25 and 27 each call their own factory, and every other
        // code returns RsaSsaPkcs1SignKeyManager.e().
        switch (this.type) {
            case 15:
                return PredefinedAeadParameters.e();
            case 21:
                return JwtHmacKeyManager.b();
            case 25:
                return PredefinedPrfParameters.b();
            case 27:
                return PredefinedSignatureParameters.f();
            default:
                return RsaSsaPkcs1SignKeyManager.e();
        }
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        int type = this.type;
        // The proto cast runs before the switch, so a serialization of another kind fails for
        // every code. Code 16 goes to AesCtrHmacAeadProtoSerialization, 19 to
        // HpkeProtoSerialization, and all others to JwtRsaSsaPkcs1ProtoSerialization.
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) serialization;
        switch (type) {
            case 16:
                return AesCtrHmacAeadProtoSerialization.c(protoKeySerialization, secretKeyAccess);
            case 19:
                return HpkeProtoSerialization.d(protoKeySerialization, secretKeyAccess);
            default:
                return JwtRsaSsaPkcs1ProtoSerialization.d(protoKeySerialization, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) {
        int type = this.type;
        // Only code 20 reads the serialization through EciesProtoSerialization; all other codes go
        // to HmacProtoSerialization. The cast before the switch applies to both.
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) serialization;
        switch (type) {
            case 20:
                return EciesProtoSerialization.c(protoParametersSerialization);
            default:
                return HmacProtoSerialization.a(protoParametersSerialization);
        }
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // Ignores type. The key must be a PrfBasedKeyDerivationKey, and secretKeyAccess is
        // forwarded unchanged.
        return PrfBasedKeyDerivationKeyProtoSerialization.d((PrfBasedKeyDerivationKey) key, secretKeyAccess);
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) {
        int type = this.type;
        // Code 17 needs XAesGcmParameters and any other code needs HmacPrfParameters. The cast
        // sits inside each branch, so a wrong pairing fails only there.
        switch (type) {
            case 17:
                return XAesGcmProtoSerialization.c((XAesGcmParameters) parameters);
            default:
                return HmacPrfProtoSerialization.c((HmacPrfParameters) parameters);
        }
    }
}
