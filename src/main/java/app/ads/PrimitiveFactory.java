/*
 * Implements many single-method library callback interfaces in one class, with the kind field
 * choosing what several of them do. Tink hooks build primitives, return key-manager results, and
 * parse or serialize keys and parameters through Tink helpers. The gax HTTP/JSON hooks hand
 * requests to Cloud Speech stub helpers to extract fields or build operation snapshots. Other
 * methods read an Android global setting or report a playback timeout error. In the switching
 * methods, any unlisted kind falls to the default branch, so a kind that does not match the
 * argument's type makes the cast throw ClassCastException.
 */
package app.ads;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.google.api.gax.httpjson.FieldsExtractor;
import com.google.api.gax.httpjson.OperationSnapshotFactory;
import com.google.api.gax.httpjson.PollingRequestFactory;
import com.google.api.gax.httpjson.longrunning.stub.HttpJsonOperationsStub;
import com.google.api.gax.longrunning.OperationSnapshot;
import com.google.cloud.location.GetLocationRequest;
import com.google.cloud.speech.v1.GetCustomClassRequest;
import com.google.cloud.speech.v1.LongRunningRecognizeRequest;
import com.google.cloud.speech.v1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v1.stub.HttpJsonAdaptationStub;
import com.google.cloud.speech.v1.stub.HttpJsonSpeechStub;
import com.google.cloud.speech.v1p1beta1.CreatePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.ListPhraseSetRequest;
import com.google.cloud.speech.v2.CreateCustomClassRequest;
import com.google.cloud.speech.v2.RecognizeRequest;
import com.google.cloud.speech.v2.UndeleteCustomClassRequest;
import com.google.crypto.tink.ConfigurationFips140v2;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.hybrid.internal.LegacyFullHybridEncrypt;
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
import com.google.crypto.tink.jwt.JwtEcdsaPrivateKey;
import com.google.crypto.tink.jwt.internal.JwtEcdsaProtoSerialization;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.AesCmacProtoSerialization;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.prf.internal.AesCmacPrfProtoSerialization;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.subtle.Ed25519Verify;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.crypto.tink.subtle.prf.HkdfStreamingPrf;
import com.google.longrunning.Operation;

import events.ListenerEvent;

import java.security.GeneralSecurityException;

import media.MediaUtil;

import playback.DeleteRequest;

public final class PrimitiveFactory implements
    GlobalSettingsReader,
    ListenerEvent,
    com.applovin.impl.sdk.m_2.d_2,
    PollingRequestFactory,
    FieldsExtractor,
    OperationSnapshotFactory,
    PrimitiveConstructor.PrimitiveConstructionFunction,
    TinkBugException.ThrowingSupplier,
    ParametersParser.ParametersParsingFunction,
    KeyParser.KeyParsingFunction,
    KeySerializer.KeySerializationFunction,
    ParametersSerializer.ParametersSerializationFunction {
  /**
   * Branch selector shared by constructPrimitive, create(Object, Object), extract_2, get_2 and
   * parseKey; the other methods ignore it.
   */
  public final int kind;

  public PrimitiveFactory(int kind) {
    this.kind = kind;
  }

  /**
   * Returns null when the key is absent, as Settings.Global.getString does.
   */
  @Override
  public String getGlobalSetting(ContentResolver resolver, String key) {
    return Settings.Global.getString(resolver, key);
  }
  
  @Override
  public Object constructPrimitive(Key key) throws GeneralSecurityException {
    // Kinds 17 and 19 take the same AES-GCM-SIV path; every other unlisted kind reaches the HMAC
    // branch.
    switch (this.kind) {
      case 15:
        return ConfigurationFips140v2.c((RsaSsaPkcs1PublicKey) key);

      case 16:
        return Ed25519Verify.create((Ed25519PublicKey) key);

      case 17:
        return AesGcmSiv.create((AesGcmSivKey) key);

      case 19:
        return AesGcmSiv.create((AesGcmSivKey) key);

      case 24:
        return LegacyFullHybridEncrypt.create((LegacyProtoKey) key);

      case 26:
        return HkdfStreamingPrf.create((HkdfPrfKey) key);

      default:
        // For example, kind 0 or kind 20 ends here, so the key must be an HmacKey.
        return PrfMac.create((HmacKey) key);
    }
  }

  @Override
  public OperationSnapshot create(Object request, Object operation) {
    // Kind 7 builds the snapshot with the v1 speech stub from a LongRunningRecognizeRequest; every
    // other kind uses the v2 stub and expects a CreateCustomClassRequest.
    switch (this.kind) {
      case 7:
        return HttpJsonSpeechStub.b((LongRunningRecognizeRequest) request, (Operation) operation);

      default:
        return
            com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.J1(
                (CreateCustomClassRequest) request, (Operation) operation);
    }
  }

  @Override
  public Object extract_2(Object request) {
    // Picks the stub helper that extracts fields: kinds 5 and 6 use v1 adaptation, 8 and 9 use
    // v1p1beta1 adaptation, and 10, 12 and 13 use the v2 speech stub. Any other kind treats the
    // request as a GetLocationRequest.
    switch (this.kind) {
      case 5:
        return HttpJsonAdaptationStub.q0((GetCustomClassRequest) request);

      case 6:
        return HttpJsonAdaptationStub.n0((UpdatePhraseSetRequest) request);

      case 8:
        return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.L((CreatePhraseSetRequest) request);

      case 9:
        return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.P0((ListPhraseSetRequest) request);

      case 10:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.V((RecognizeRequest) request);

      case 12:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.m1((UndeleteCustomClassRequest) request);

      case 13:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.E0(
            (com.google.cloud.speech.v2.UpdatePhraseSetRequest) request);

      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.d((GetLocationRequest) request);
    }
  }

  /**
   * Ignores kind and always hands the string to HttpJsonOperationsStub.o.
   */
  @Override
  public Object create(String request) {
    return HttpJsonOperationsStub.o(request);
  }


  @Override
  public Object get_2() {
    // Kind 18 returns the AES-CTR-HMAC key manager result and kind 21 the XChaCha20-Poly1305 one;
    // any other kind returns the ECIES-AEAD-HKDF private key manager result.
    switch (this.kind) {
      case 18:
        return AesCtrHmacAeadKeyManager.b();

      case 21:
        return XChaCha20Poly1305KeyManager.a();

      default:
        return EciesAeadHkdfPrivateKeyManager.c();
    }
  }

  @Override
  public void invoke(Object o) {
    // Ignores kind. Passes the argument, cast to DeleteRequest, an unexpected ExoPlaybackException
    // that wraps an ExoTimeoutException; any other argument type throws ClassCastException.
    int level = MediaUtil.level;
    ((DeleteRequest) o).onError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
  }

  @Override
  public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
    // Kind 22 parses an AES-GCM-SIV key, and every other kind parses an AES-CMAC PRF key; both
    // need a ProtoKeySerialization.
    switch (this.kind) {
      case 22:
        return AesGcmSivProtoSerialization.a((ProtoKeySerialization) serialization, secretKeyAccess);

      default:
        return AesCmacPrfProtoSerialization.a((ProtoKeySerialization) serialization, secretKeyAccess);
    }
  }

  /**
   * Ignores kind and always parses legacy KMS envelope AEAD parameters from a
   * ProtoParametersSerialization.
   */
  @Override
  public Parameters parseParameters(Serialization serialization) {
    return LegacyKmsEnvelopeAeadProtoSerialization.c((ProtoParametersSerialization) serialization);
  }

  /**
   * Ignores kind and accepts only JwtEcdsaPrivateKey; any other key type fails the cast.
   */
  @Override
  public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
    return JwtEcdsaProtoSerialization.b((JwtEcdsaPrivateKey) key, secretKeyAccess);
  }

  /**
   * Ignores kind and accepts only AesCmacParameters.
   */
  @Override
  public Serialization serializeParameters(Parameters parameters) {
    return AesCmacProtoSerialization.b((AesCmacParameters) parameters);
  }
}
