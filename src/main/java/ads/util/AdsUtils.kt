/*
 * Top-level helpers shared across the app: reading per-signal timeouts and flags from JSON config,
 * parsing ad values from two JSON shapes, Base64-encoding a ByteBuf, small coroutine Job
 * utilities, choosing how kotlinx.serialization descriptors are written, and building a topics
 * request and pager tabs. The signal readers try the fetched config first, then the defaults, and
 * then either throw or use a fixed fallback, depending on the build environment.
 * encodeBase64Buffer sizes and fills the output buffer, and encodeBase64Triplet writes each
 * 4-character group in the source buffer's byte order. The file-level opt-in allows the internal
 * three-argument invokeOnCompletion used by invokeOnJobCompletion.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package ads.util

import dramerex.AdError2
import dramerex.AdErrorFactory
import dramerex.AdValue2
import dramerex.AdValueType
import dramerex.BuildType
import dramerex.Environment
import dramerex.JsonFieldReader
import dramerex.SignalConfig
import dramerex.SignalConfigKey
import dramerex.SignalId
import dramerex.TimeoutLevel

import android.adservices.topics.GetTopicsRequest
import android.content.Context
import android.os.Bundle

import androidx.concurrent.futures.CallbackToFutureAdapter

import app.adapter.ConsentAndMicHandler
import app.net.MainThread
import app.recorder.stt2.MarkListFragment
import app.recorder.stt2.OfflineSttFragment
import app.recorder.stt3.OnlineSttFragment
import app.recorder.stt3.SttPromptFragment
import app.recorder.ui.FileSttFragment
import app.recorder.ui.PlayerFragment

import com.google.android.libraries.ads.mobile.sdk.common.PrecisionType
import com.google.gson.JsonObject

import io.grpc.netty.shaded.io.netty.handler.codec.base64.Base64Dialect

import elretra.InternalUtils

import coroutines.CancellableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob as JobImpl
import kotlinx.coroutines.Job.Key as JobKey
import coroutines.JobNode

import headers.HeaderValidator

import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Optional

import scope.CoroutineScopeHolder

import com.google.common.util.concurrent.ListenableFuture

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import json.WriteMode

import kotlin.coroutines.CoroutineContext

import errors.NumberUtils

import buffer.ByteBuf
import buffer.ByteBufAllocator
import buffer.ByteBufFactory

import kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL as ContextualKind
import kotlinx.serialization.descriptors.SerialKind.ENUM as EnumKind
import kotlinx.serialization.descriptors.StructureKind.LIST as ListKind
import kotlinx.serialization.descriptors.StructureKind.MAP as MapKind
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

import signals.SignalProvider
import signals.SignalProviderAdapter

import sources.SignalSource

import json.JsonSerializerContext

import topics.TopicsRequestParams

import tabs.TabItem

@JvmField
@Volatile
var sharedScope: CoroutineScopeHolder? = null

fun wrapSignal(name: String, source: SignalSource): SignalProvider {
    // The source is wrapped in an adapter first, and the provider is given the adapter together
    // with the name.
    return SignalProvider(name, SignalProviderAdapter(source))
}

fun createEmptyJob(): JobImpl {
    // A null parent makes this a root job, so cancelling it does not reach any other job, and no
    // failure from outside cancels it.
    return Job(null as Job?)
}

fun getSignalTimeoutMillis(config: SignalConfig, signalId: SignalId): Duration {
    val defaultTimeouts = SignalConfig.DEFAULT_SIGNAL_TIMEOUTS
    // The cast throws ClassCastException if the flag value is not a JsonObject; the same defaults
    // object serves as both the flag default and the second lookup table.
    val signalTimeouts = config.getFlag(
        "gads:signal_source_timeouts_ms",
        defaultTimeouts,
        SignalConfigKey.JSON_OBJECT,
    ) as JsonObject
    // TimeoutLevel.MEDIUM is used only when both tables lack the signal in a production build.
    return getSignalDurationMillis(
        signalTimeouts,
        defaultTimeouts,
        signalId,
        TimeoutLevel.MEDIUM.timeout,
    )
}

fun getSignalDurationMillis(
    signalTimeouts: JsonObject,
    defaultTimeouts: JsonObject,
    signalId: SignalId,
    defaultValue: Duration,
): Duration =
    try {
        // Keys are the signal's number as a decimal string, so signal number 7 is looked up as
        // "7"; a missing key or a value that is not a number throws and falls through to the
        // defaults.
        signalTimeouts[signalId.number.toString()].asLong.toDuration(DurationUnit.MILLISECONDS)
    } catch (e: Exception) {
        try {
            // if the signal timeout wasn't fetched in config, try and fetch it from the default values
            defaultTimeouts[signalId.number.toString()].asLong.toDuration(DurationUnit.MILLISECONDS)
        } catch (e1: Exception) {
            // if the signal timeout wasn't defined in the default values, throw (outside production only)
            if (BuildType.current() != Environment.PRODUCTION) {
                // Outside production, a signal missing from both tables is a hard failure, so the
                // gap shows up in testing instead of silently using the fallback.
                throw Exception("No default value for signal: $signalId")
            }
            // if the default signal timeout error happens during production, just return a default timeout
            defaultValue
        }
    }

fun buildAdError(t: Exception, e: Exception): AdError2 {
    val builder = AdErrorFactory.newBuilder()
    builder.setException(e)
    val ad = builder.build()
    return ad
}

fun parseAdValueNumeric(json: JsonObject): AdValue2? {
    return try {
        val typeNum = json["type_num"].asInt
        val type = AdValueType.fromNumber(typeNum)
        val valueMicros = json["value"].asLong
        val precisionNum = json["precision_num"].asInt
        // Numeric precision codes map 1 to ESTIMATED, 2 to PUBLISHER_PROVIDED and 3 to PRECISE;
        // any other number, such as 0 or 4, gives UNKNOWN instead of failing.
        val precision = when (precisionNum) {
            1 -> PrecisionType.ESTIMATED
            2 -> PrecisionType.PUBLISHER_PROVIDED
            3 -> PrecisionType.PRECISE
            else -> PrecisionType.UNKNOWN
        }
        val currencyCode = json["currency"].asString
        AdValue2(type, valueMicros, precision, currencyCode)
    } catch (e: Exception) {
        // The error is built from the exception and given its message, or the class name when
        // there is no message; the caller still receives only null.
        val err = buildAdError(e, e)
        val msg = e.message
        err.messages.add(msg ?: e::class.java.name)
        // Any missing or mistyped field, including an unknown type number if fromNumber throws,
        // makes the whole value null rather than partially filled.
        null
    }
}

/**
 * UTF-8 continuation bytes 0x80–0xBF are -128 to -65 as signed bytes, so any value above -65 is an
 * ASCII or leading byte.
 */
fun isNotUtf8Continuation(b: Byte): Boolean = b > -65

fun getSignalBoolean(
    signalTimeouts: JsonObject,
    defaultTimeouts: JsonObject,
    signalId: SignalId,
): Boolean =
    try {
        // The lookup and the fallback order are the same as in getSignalDurationMillis, except
        // that the value is read as a boolean and the production fallback is false.
        signalTimeouts[signalId.number.toString()].asBoolean
    } catch (e: Exception) {
        try {
            // if the signal value wasn't fetched in config, try and fetch it from the default values
            defaultTimeouts[signalId.number.toString()].asBoolean
        } catch (e1: Exception) {
            // if the signal value wasn't defined in the default values, throw (outside production only)
            if (BuildType.current() != Environment.PRODUCTION) {
                throw Exception("No default value for signal: $signalId")
            }
            // if the default signal value error happens during production, just return false
            false
        }
    }

fun asListenableFuture(deferred: Deferred<*>): ListenableFuture<Any?> {
    // The handler gets the deferred and a label and is given to getFuture as its resolver, so the
    // returned future's result comes from whatever the handler does with the completer.
    val dispatcher = ConsentAndMicHandler(deferred, "Deferred.asListenableFuture")
    return CallbackToFutureAdapter.getFuture(dispatcher)
}

fun parseAdValueNamed(json: JsonObject): AdValue2 {
    // Missing string fields default to "", which falls into the UNKNOWN branches below instead of
    // throwing.
    val typeStr = JsonFieldReader.getString(json, "type", "")
    val precStr = JsonFieldReader.getString(json, "precision", "")
    val fallbackCurrency = JsonFieldReader.getString(json, "currency", "")
    var rawValue = JsonFieldReader.getLong(json, "value")

    val adType = when (typeStr) {
        "CPM" -> AdValueType.CPM
        "CPC" -> AdValueType.CPC
        "ONE_PIXEL" -> {
            // ONE_PIXEL values are divided by 1000 with integer division, so 2500 becomes 2 and
            // 999 becomes 0.
            rawValue /= 1000L
            AdValueType.ONE_PIXEL
        }
        else -> AdValueType.UNKNOWN
    }

    val precision = when (precStr) {
        "PRECISE" -> PrecisionType.PRECISE
        "ESTIMATED" -> PrecisionType.ESTIMATED
        "PUBLISHER_PROVIDED" -> PrecisionType.PUBLISHER_PROVIDED
        else -> PrecisionType.UNKNOWN
    }

    // The currency is passed through as read, so an absent currency yields an empty code.
    return AdValue2(adType, rawValue, precision, fallbackCurrency)
}

/**
 * Finds the descriptor that is actually serialized for a given descriptor.
 */
fun resolveSerialDescriptor(desc: SerialDescriptor, module: HeaderValidator): SerialDescriptor {
    return when {
        desc.kind == ContextualKind -> {
            val contextual = InternalUtils.unwrapContext(desc)
            if (contextual != null) {
                // For a contextual descriptor, any serializer the module knows for the unwrapped
                // type is checked here, but the contextual descriptor itself is still returned.
                module.validateSerializers(contextual, emptyList())
            }
            desc
        }
        // An inline class is resolved through its single underlying element, recursively, so an
        // inline wrapper around Int resolves to the Int descriptor.
        desc.isInline -> resolveSerialDescriptor(desc.getElementDescriptor(0), module)
        else -> desc
    }
}

/** Compares two nullable values; null sorts before any other value. */
fun compareNullable(curr: Comparable<Any>?, other: Comparable<Any>?): Int = when {
    // The identity check comes first, so two nulls compare as equal (0) instead of as -1.
    curr === other -> 0
    curr == null -> -1
    other == null -> 1
    else -> curr.compareTo(other)
}

fun buildTopicsRequest(request: TopicsRequestParams): GetTopicsRequest {
    val builder = GetTopicsRequest.Builder()
    // The ads SDK name and the record-observation flag are copied from the params; no other
    // builder options are set.
    return builder.setAdsSdkName(request.adsSdkName)
        .setShouldRecordObservation(request.shouldRecordObservation)
        .build()
}

fun encodeBase64Buffer(
    src: ByteBuf?, off: Int, len: Int,
    breakLines: Boolean, dialect: Base64Dialect?,
    alloc: ByteBufAllocator
): ByteBuf {
    if (src == null) {
        throw NullPointerException("src")
    }
    if (dialect == null) {
        throw NullPointerException("dialect")
    }

    // Sizing in Long avoids Int overflow: len = 5 gives 20 / 3 = 6, and (6 + 3) with the low two
    // bits cleared is 8, which is exactly the padded output of two 4-character groups.
    val dLen = len.toLong()
    val rawLen = dLen shl 2 // len * 4
    val div3 = rawLen / 3 // floor(len * 4 / 3)
    val bufLen = (div3 + 3) and 3L.inv() // align to next multiple of 4
    // One extra byte is reserved for each 76 output characters, matching the newline written in
    // the loop when a line fills.
    val lineAdjustedLen = if (breakLines) {
        // account for line breaks (newlines)
        bufLen + div3 / 76
    } else {
        bufLen
    }
    val adjustedLen = if (lineAdjustedLen < Int.MAX_VALUE) lineAdjustedLen.toInt() else Int.MAX_VALUE

    // The destination takes the source's byte order, which encodeBase64Triplet depends on when it
    // packs four characters into one int.
    val dest = (alloc as ByteBufFactory).buffer(adjustedLen).order(src.order())
    val alpha = dialect.alphabet

    var dPos = 0
    var lineLen = 0

    var sPos = 0
    val end = len - 2
    // The loop runs only while at least three source bytes remain; the last one or two bytes are
    // handled after it with padding.
    while (sPos < end) {
        encodeBase64Triplet(src, sPos + off, 3, dest, dPos, alpha)
        lineLen += 4
        if (breakLines && lineLen == 76) {
            // The newline goes just after the group that completed the line, and dPos moves one
            // more so the next group starts after it.
            dest.setByte(dPos + 4, '\n'.code)
            lineLen = 0
            dPos++
        }
        sPos += 3
        dPos += 4
    }

    if (sPos < len) {
        // The leftover is one or two bytes and becomes one padded 4-character group.
        encodeBase64Triplet(src, sPos + off, len - sPos, dest, dPos, alpha)
        dPos += 4
    }

    // Remove trailing newline if present
    if (dPos > 1 && dest.getByte(dPos - 1).toInt() == '\n'.code) {
        // A newline is last only when the input ends exactly on a line boundary, for example 57
        // bytes producing 19 groups, which is 76 characters; it is dropped so the output does not
        // end with a line break.
        dPos -= 1
    }
    return dest.slice(0, dPos)
}

fun encodeBase64Triplet(
    s: ByteBuf, sOff: Int, sLen: Int,
    d: ByteBuf, dOff: Int,
    alpha: ByteArray
) {
    // Gathers the sLen source bytes into the top of a 24-bit value n, with the first byte in bits
    // 16–23, for either byte order, so the 6-bit slices below are taken in order.
    val n = if (s.order() == ByteOrder.BIG_ENDIAN) {
        when {
            sLen == 1 -> (s.getByte(sOff).toInt() and 0xff) shl 16
            sLen == 2 -> {
                // In big-endian the short holds the first byte in its high half; shifting it up by
                // 8 gives bits 16–23, and the second byte goes to bits 8–15.
                val v = s.getShort(sOff).toInt()
                ((v and 0xff00) shl 8) or ((v and 0xff) shl 8)
            }
            sLen > 0 -> {
                val v = s.getMedium(sOff)
                (v and 0xff0000) or (v and 0xff00) or (v and 0xff)
            }
            else -> 0
        }
    } else {
        when {
            sLen == 1 -> (s.getByte(sOff).toInt() and 0xff) shl 16
            sLen == 2 -> {
                // In little-endian the first byte is the low half of the short, so it is the one
                // moved to bits 16–23.
                val v = s.getShort(sOff).toInt()
                ((v and 0xff) shl 16) or (v and 0xff00)
            }
            sLen > 0 -> {
                val v = s.getMedium(sOff)
                ((v and 0xff) shl 16) or (v and 0xff00) or ((v and 0xff0000) ushr 16)
            }
            else -> 0
        }
    }

    // Each case writes one int holding four characters; for little-endian the first character goes
    // in the low byte so it still lands first in memory, and any padding '=' (0x3d) fills the last
    // positions.
    when (sLen) {
        // One input byte: two padding characters
        1 -> d.setInt(
            dOff,
            if (s.order() == ByteOrder.BIG_ENDIAN) {
                (alpha[n ushr 18].toInt() shl 24) or
                (alpha[n ushr 12 and 0x3f].toInt() shl 16) or
                0x3d3d
            } else {
                (alpha[n ushr 18].toInt()) or
                (alpha[n ushr 12 and 0x3f].toInt() shl 8) or
                0x3d3d0000
            }
        )

        // Two input bytes: one padding character
        2 -> d.setInt(
            dOff,
            if (s.order() == ByteOrder.BIG_ENDIAN) {
                (alpha[n ushr 18].toInt() shl 24) or
                (alpha[n ushr 12 and 0x3f].toInt() shl 16) or
                (alpha[n ushr 6 and 0x3f].toInt() shl 8) or
                0x3d
            } else {
                (alpha[n ushr 18].toInt()) or
                (alpha[n ushr 12 and 0x3f].toInt() shl 8) or
                (alpha[n ushr 6 and 0x3f].toInt() shl 16) or
                0x3d000000
            }
        )

        // Standard block
        3 -> d.setInt(
            dOff,
            if (s.order() == ByteOrder.BIG_ENDIAN) {
                (alpha[n ushr 18].toInt() shl 24) or
                (alpha[n ushr 12 and 0x3f].toInt() shl 16) or
                (alpha[n ushr 6 and 0x3f].toInt() shl 8) or
                (alpha[n and 0x3f].toInt())
            } else {
                (alpha[n ushr 18].toInt()) or
                (alpha[n ushr 12 and 0x3f].toInt() shl 8) or
                (alpha[n ushr 6 and 0x3f].toInt() shl 16) or
                (alpha[n and 0x3f].toInt() shl 24)
            }
        )
    }
}

fun ensureJobActive(context: CoroutineContext) {
    // No Job in the context means no check; a Job that is no longer active makes the caller stop
    // with the job's cancellation exception.
    val job = context[JobKey] as Job?
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

fun encodeString(s: String, charsetName: String): ByteArray {
    // Both arguments are checked before encoding is tried.
    MainThread.checkInput(s, "Input")
    MainThread.checkCharset(charsetName, "Charset")
    return try {
        s.toByteArray(charset(charsetName))
    } catch (e: IllegalArgumentException) {
        // unknown or illegal charset name: fall back to the platform default
        s.toByteArray(Charset.defaultCharset())
    }
}

/**
 * Unlike ensureJobActive, a context without a Job is an error here.
 */
fun CoroutineContext.requireJob(): Job = this[JobKey] as Job?
    ?: throw IllegalStateException("Current context doesn't contain Job in it: $this")

@Suppress("NOTHING_TO_INLINE")
inline fun Optional<*>.optionalOr(o: Any?): Any? {
    // Returns o only when the Optional is empty; a present value is returned even if o is
    // non-null.
    return if (isPresent) get() else o
}

inline fun Optional<*>.optionalOrNull(): Any? = orElse(null)

fun createPagerTabs(context: Context, type: Int, args: Bundle?): ArrayList<TabItem> {
    val pairs: ArrayList<TabItem>

    // Type 1 builds the recording tabs without arguments; any other type builds the player, prompt
    // and file tabs, each given the same args bundle.
    if (type == 1) {
        val markListFrag = MarkListFragment()

        val googleFrag = OnlineSttFragment()

        val offlineFrag = OfflineSttFragment()

        pairs = ArrayList(3)
        // Both branches use the same three titles in the same order, so only the fragments behind
        // the tabs differ.
        pairs.add(TabItem().apply { title = context.getText(R.string.rec); fragment = markListFrag })
        pairs.add(TabItem().apply { title = "Google"; fragment = googleFrag })
        pairs.add(TabItem().apply { title = context.getText(R.string.Offline); fragment = offlineFrag })
    } else {
        // Fragment instantiation
        val playerFrag = PlayerFragment().apply { arguments = args }
        val promptFrag = SttPromptFragment().apply { arguments = args }
        val fileSttFrag = FileSttFragment().apply { arguments = args }

        // Assign to tab array list
        pairs = ArrayList(3)
        pairs.add(TabItem().apply { title = context.getText(R.string.rec); fragment = playerFrag })
        pairs.add(TabItem().apply { title = "Google"; fragment = promptFrag })
        pairs.add(TabItem().apply { title = context.getText(R.string.Offline); fragment = fileSttFrag })
    }

    return pairs
}

fun Job.invokeOnJobCompletion(
    invokeImmediately: Boolean,
    node: JobNode
): DisposableHandle = if (this is CancellableJob) {
    // CancellableJob instances take the internal path with the node itself; other jobs register
    // the node's invoke as a handler.
    invokeOnCompletionInternal(invokeImmediately, node)
} else {
    // The node's cancel-pending state chooses whether the handler fires when cancelling starts or
    // only on final completion.
    invokeOnCompletion(node.isCancelPending(), invokeImmediately, node::invoke)
}

fun selectWriteMode(descriptor: SerialDescriptor, serializerContext: JsonSerializerContext): WriteMode {
    return when (descriptor.kind) {
        is PolymorphicKind -> WriteMode.POLY_OBJ
        // Lists and polymorphic values have fixed modes; only maps need their key descriptor
        // inspected.
        ListKind -> WriteMode.LIST
        MapKind -> {
            // Element 0 of a map descriptor is the key, resolved through contextual and inline
            // wrappers, so a map with an inline key wrapping a String counts as a primitive key.
            val resolved = resolveSerialDescriptor(descriptor.getElementDescriptor(0), serializerContext.module)
            when (resolved.kind) {
                is PrimitiveKind, EnumKind -> WriteMode.MAP
                else -> if (serializerContext.configuration.allowStructuredMapKeys) {
                    WriteMode.LIST
                } else {
                    throw NumberUtils.invalidKeyKind(resolved)
                }
            }
        }
        else -> WriteMode.OBJ
    }
}
