/*
 * Gathers many unrelated single-method callbacks into one class, from Tink suppliers and parameter
 * handling to a window-insets listener and an adapter filter. The integer kind, fixed at
 * construction, picks the branch in get, construct, constructPrimitive and invoke, while the other
 * callbacks act the same for every kind. Nothing else is stored, so the callbacks can be called in
 * any order.
 */
package com.google.crypto.tink.signature

import android.content.Context
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.adapter.AdapterBase
import app.adapter.ApplyMode
import app.adapter.SegmentKey
import app.push2.ExtensionFilterOrBuilder
import audio.AudioListListener
import com.google.crypto.tink.Key
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.signature.internal.Ed25519ProtoSerialization
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization
import com.google.crypto.tink.signature.internal.SlhDsaVerifyConscrypt
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager
import com.google.crypto.tink.subtle.AesCtrHmacStreaming
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor

// The value of kind selects what each implemented callback does.
public class b_2(
    @JvmField public val kind: Int
) : TinkBugException.ThrowingSupplier<Any>, PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>, ParametersParser.ParametersParsingFunction<Serialization>, ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization>, LibraryVersionComponent.VersionExtractor<Any?>, ObjectConstructor<Any>, com.nimbusds.jose.shaded.gson.internal.ObjectConstructor<Any>, OnApplyWindowInsetsListener, ExtensionFilterOrBuilder<AdapterBase> {

    public constructor(
        kind: Int,
        listener: AudioListListener?,
        otherListener: AudioListListener?,
        segmentKey: SegmentKey?
    ) : this(kind)

    /**
     * Only kinds 0 and 1 have their own branches, so every other value, such as 2, 8 or -1, falls
     * through to AesCtrHmacStreamingKeyManager.e().
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                return PredefinedSignatureParameters.m()
            }
            1 -> {
                return RsaSsaPssSignKeyManager.c()
            }
            else -> {
                return AesCtrHmacStreamingKeyManager.e()
            }
        }
    }

    /**
     * A null value passes the cast to Context?, but any non-Context argument throws
     * ClassCastException here.
     */
    override fun extract(value: Any?): String {
        return FirebaseCommonRegistrar.a(value as Context?)
    }

    /**
     * Kinds 8 and 9 use the com.google.gson ConstructorConstructor, while every other kind,
     * including 0, uses the shaded nimbusds class of the same name.
     */
    override fun construct(): Any {
        when (kind) {
            8 -> return ConstructorConstructor.f()
            9 -> return ConstructorConstructor.p()
            else -> return com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor.g()
        }
    }

    /**
     * The key is cast to the type the kind expects, an SlhDsaPublicKey for kind 2 and an
     * AesCtrHmacStreamingKey otherwise, so a mismatched key throws ClassCastException before
     * anything is created.
     */
    override fun constructPrimitive(key: Key): Any {
        if (kind == 2) {
            return SlhDsaVerifyConscrypt.create(key as SlhDsaPublicKey)
        } else {
            return AesCtrHmacStreaming.create(key as AesCtrHmacStreamingKey)
        }
    }

    override fun parseParameters(serialization: Serialization): Parameters {
        return Ed25519ProtoSerialization.c(serialization as ProtoParametersSerialization)
    }

    override fun serializeParameters(parameters: Parameters): Serialization {
        return RsaSsaPssProtoSerialization.f(parameters as RsaSsaPssParameters)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBarInsets.left, systemBarInsets.top, systemBarInsets.right, systemBarInsets.bottom)
        // Returning CONSUMED keeps these insets from reaching the view's children, so they do not
        // pad for the system bars a second time.
        return WindowInsetsCompat.CONSUMED
    }

    override fun invoke(adapter: AdapterBase) {
        val mode = adapter as ApplyMode
        // hasStableIds is only ever set here and never cleared, so for kinds other than 1 it keeps
        // its prior value.
        if (kind == 1) {
            mode.hasStableIds = true
        }
        // variant takes the raw kind for every kind, e.g. kind 9 sets variant 9.
        mode.variant = kind
    }

}
