/*
 * Bundles many single-method callbacks into one class with no fields, and each one forwards
 * straight to a single factory or static call. They cover Tink key-manager supply, RSA verifier
 * creation, parameter and key parsing, parameter serialization, a task continuation, object
 * construction, stream and extractor creation, and a numeric code. Every instance behaves the
 * same, and the calls are independent of one another.
 */
package com.google.crypto.tink.signature

import app.adapter.AdapterBase
import app.adapter.SegmentKey
import app.poll.config.StringSupplier
import app.push2.ExtensionFilterOrBuilder
import app.util3.NumberUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.Key
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.signature.internal.MlDsaProtoSerialization
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.welnedor.common.ConfigKeystore
import com.vungle.ads.internal.util.n_2
import com.vungle.ads.internal.util.o_2
import extractor.BaseFragment
import extractor.SyncListener
import numbers.NumericSource
import parser.FormatParser
import java.io.InputStream
import java.io.ObjectInputStream

public class h_2() : PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>, ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization>, KeyParser.KeyParsingFunction<Serialization>, TinkBugException.ThrowingSupplier<Any>, ParametersParser.ParametersParsingFunction<Serialization>, Continuation<Any?, Any?>, ObjectConstructor<Any>, StringSupplier, NumericSource, n_2, ExtensionFilterOrBuilder<AdapterBase>, BaseFragment {

    public constructor(
        segmentKey: SegmentKey?,
        text: String?,
        firstValue: Long,
        secondValue: Long
    ) : this()

    override fun get(): Any {
        return AesGcmHkdfStreamingKeyManager.a()
    }

    /**
     * Only an RsaSsaPkcs1PublicKey is accepted, and any other key type throws ClassCastException
     * before a verifier is made.
     */
    override fun constructPrimitive(key: Key): Any {
        return RsaSsaPkcs1VerifyJce.create(key as RsaSsaPkcs1PublicKey)
    }

    /**
     * Whatever FcmBroadcastProcessor.d returns becomes the result of the continuation's task, and
     * an exception it throws fails that task instead.
     */
    override fun then(task: Task<Any?>): Any? {
        return FcmBroadcastProcessor.d(task)
    }

    public override fun construct(): Any {
        return ConstructorConstructor.n()
    }

    /**
     * A new ConfigKeystore is built on each call, and this class keeps none between calls.
     */
    override fun supply(): String {
        return ConfigKeystore().getAESIv()
    }

    /**
     * The serialization must be a ProtoParametersSerialization, or the cast throws
     * ClassCastException.
     */
    override fun parseParameters(serialization: Serialization): Parameters {
        return AesCtrHmacStreamingProtoSerialization.d(serialization as ProtoParametersSerialization)
    }

    /**
     * Only MlDsaParameters pass the cast.
     */
    override fun serializeParameters(parameters: Parameters): Serialization {
        return MlDsaProtoSerialization.d(parameters as MlDsaParameters)
    }

    /**
     * The serialization must be a ProtoKeySerialization, and access is forwarded unchanged, null
     * included.
     */
    override fun parseKey(serialization: Serialization, access: SecretKeyAccess?): Key {
        return RsaSsaPssProtoSerialization.d(serialization as ProtoKeySerialization, access)
    }

    // Only the argument's type and presence are checked.
    override fun invoke(adapter: AdapterBase) {
    }

    override fun provideObjectInputStream(stream: InputStream): ObjectInputStream {
        return o_2.a(stream)
    }

    /**
     * A fresh one-element array holding a new FormatParser is built per call, so callers may
     * change it without affecting later calls.
     */
    override fun createExtractors(): Array<SyncListener> {
        return arrayOf<SyncListener>(FormatParser())
    }

    override fun numberCode(): Int {
        return NumberUtils.code()
    }

}
