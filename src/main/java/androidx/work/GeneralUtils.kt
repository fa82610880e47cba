/*
 * Collects unrelated helpers as static companion members of z_2, whose own open members form a
 * callback contract: the player calls throw AbstractMethodError until overridden, and the event
 * hooks default to doing nothing. The Dropbox token helpers share one SharedPreferences file keyed
 * by account id. saveOAuthTokens writes the tokens, hasAccessToken checks for one, and
 * getValidAccessToken reads them and calls refreshAccessToken then saveOAuthTokens when a token is
 * near expiry. The bit-stream readers share a ParsableBitArray cursor, and skipSpeakerConfig
 * relies on readEscapedValue for its speaker count. The text-trimming helpers use lastIndexOf, and
 * both parent-activity resolvers go through getParentActivityName. The reflection cache fields are
 * filled by initScaleRotateBuilder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.json.internal.JsonFriendModuleApi::class)

package androidx.work

import dramerex.ae1
import dramerex.cn0
import dramerex.hm_2
import dramerex.mn2
import dramerex.pq0
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.t_2
import androidx.fragment.app.y_2
import androidx.transition.k0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.internal.CharArrayPoolBatchSize
import kotlinx.serialization.json.internal.Composer
import kotlinx.serialization.json.internal.ComposerWithPrettyPrint
import kotlinx.serialization.json.internal.InternalJsonReader
import kotlinx.serialization.json.internal.InternalJsonWriter
import kotlinx.serialization.json.internal.ReaderJsonLexer
import kotlinx.serialization.json.internal.ReaderJsonLexerWithComments
import kotlinx.serialization.json.internal.StreamingJsonDecoder
import kotlinx.serialization.json.internal.StreamingJsonEncoder
import com.google.common.math.IntMath
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.TinkProtoKeysetFormat
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.microsoft.identity.client.exception.MsalArgumentException
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalIntuneAppProtectionPolicyRequiredException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.microsoft.identity.client.exception.MsalUnsupportedBrokerException
import com.microsoft.identity.client.exception.MsalUserCancelException
import com.microsoft.identity.common.java.exception.ArgumentException
import com.microsoft.identity.common.java.exception.BaseException
import com.microsoft.identity.common.java.exception.ClientException
import com.microsoft.identity.common.java.exception.IntuneAppProtectionPolicyRequiredException
import com.microsoft.identity.common.java.exception.ServiceException
import com.microsoft.identity.common.java.exception.UiRequiredException
import com.microsoft.identity.common.java.exception.UnsupportedBrokerException
import com.microsoft.identity.common.java.exception.UserCancelException
import com.microsoft.identity.common.java.util.FileUtil
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.view.videoview.CommonVideoView
import app.cloudsync2.AccountInfo
import app.cloudsync2.TokenResult
import java.lang.AutoCloseable
import org.apache.http.params.HttpParams
import app.common.ArgChecks
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.channels.ReceiveChannel
import okhttp3.Request
import okio.Buffer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import ads.util.buildAdError
import x3.CentralDirectory
import androidx.media3.common.util.ParsableBitArray
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.ZipException
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.serialization.json.internal.WriteMode

/**
 * Audio/video player contract, also the base of an ad placement's listener (P shown, O not shown
 * or closed, H clicked, J load failed, K and L loaded). A listener does not implement the player
 * calls: they throw AbstractMethodError there.
 */
open class z_2 {
    /**
     * Each player call from here through U, and from W through t, throws AbstractMethodError
     * unless a subclass overrides it, so calling one on a subclass that did not override it fails
     * at run time instead of doing nothing.
     */
    open fun C(): Boolean = throw AbstractMethodError()

    open fun I(): Unit = throw AbstractMethodError()
    open fun M(): Unit = throw AbstractMethodError()
    open fun N(): Unit = throw AbstractMethodError()
    open fun U(): Unit = throw AbstractMethodError()
    /**
     * The lifecycle hooks onPrepared, onStatus, onCompletion, onRelease and onReset have empty
     * defaults, so a subclass overrides only those it reacts to.
     */
    open fun onPrepared() {}

    open fun onStatus(status: String) {}

    open fun onCompletion() {}

    /**
     * Overriding onCompletion is enough to be told through notifyCompletion; an override of
     * notifyCompletion that skips super never reaches onCompletion.
     */
    open fun notifyCompletion() {
        onCompletion()
    }

    open fun onRelease() {}

    open fun W(positionMs: Long): Unit = throw AbstractMethodError()
    open fun X(videoView: CommonVideoView?): Unit = throw AbstractMethodError()
    open fun Y(videoView: CommonVideoView?): Unit = throw AbstractMethodError()
    open fun Z(videoView: CommonVideoView?): Unit = throw AbstractMethodError()
    open fun a0(speed: Float): Unit = throw AbstractMethodError()
    open fun b0(speed: Float, pitch: Float): Unit = throw AbstractMethodError()
    open fun c0(path: String): Unit = throw AbstractMethodError()
    open fun d0(volume: Float): Unit = throw AbstractMethodError()
    open fun g0(): Unit = throw AbstractMethodError()
    open fun h0(positionMs: Long): Unit = throw AbstractMethodError()
    open fun i0(): Unit = throw AbstractMethodError()
    open fun s(): Long = throw AbstractMethodError()
    open fun t(): Long = throw AbstractMethodError()

    open fun onReset() {}

    /**
     * The event hooks P, O, H, J, K and L do nothing by default, so a listener subclass needs to
     * override only the events it handles.
     */
    open fun P() {}

    open fun O() {}

    open fun H() {}

    open fun J(reason: String?) {}

    open fun K() {}

    open fun L() {}

    companion object {
        /**
         * Tag used by the Log.w calls in fetchAccountInfo and refreshAccessToken.
         */
        private const val TAG = "CloudSync"

        @JvmField
        var cachedSupported: Boolean? = null

        /**
         * Filled together with rotateSetter and buildMethod by initScaleRotateBuilder; all three
         * stay null until it runs.
         */
        @JvmField
        var builderConstructor: Constructor<*>? = null

        @JvmField
        var rotateSetter: Method? = null

        @JvmField
        var buildMethod: Method? = null

        @JvmStatic
        fun hasAccessToken(accountId: String): Boolean {
            // A blank id returns false without opening preferences. Only the presence of the
            // access token is checked, not its expiry; getValidAccessToken handles expiry.
            if (accountId.isBlank()) return false
            val prefs = App.appContext.getSharedPreferences("dropbox_oauth_prefs", Context.MODE_PRIVATE)
            return prefs.getString("access_token_$accountId", null) != null
        }

        @JvmStatic
        fun isOneOrTwo(value: Int): Boolean = (value == 1 || value == 2)

        @JvmStatic
        fun isStaleCheckEnabled(params: HttpParams): Boolean {
            ArgChecks.notNull(params, "HTTP parameters")
            // When the parameter was never set, stale checking counts as enabled.
            return params.getBooleanParameter("http.connection.stalecheck", true)
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            // Collections.singletonList is immutable, so add or set on the result throws
            // UnsupportedOperationException.
            val result = Collections.singletonList(element)
            return result
        }

        /**
         * A non-empty result is a fixed-size view backed by the vararg array, not a copy.
         */
        @JvmStatic
        fun listOf(vararg elements: Any?): List<Any?> =
            if (elements.size > 0) elements.asList() else emptyList()

        /**
         * Both branches return a new, independently mutable ArrayList; a non-empty one holds a
         * copy of the arguments.
         */
        @JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> =
            if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, isVarargs = true))

        @JvmStatic
        fun normalizeList(list: List<Any?>): List<Any?> {
            // An empty list becomes the shared empty list and a one-element list becomes an
            // immutable singleton. A longer list is returned as the same instance, unchanged.
            return when (list.size) {
                0 -> emptyList()
                1 -> singletonListOf(list[0])
                else -> list
            }
        }

        /** Stores [element] in [holder], turning it into a list once it holds more than one element. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun appendToHolder(holder: Any?, element: Any?): Any? {
            // Trace: holder null with element a gives a; holder a with b gives a new [a, b] sized
            // 4; holder [a, b] with c adds c in place and returns the same list. A null element
            // added to a null holder leaves it null. A lone element that is itself an ArrayList
            // counts as a holder, so the next element goes into it.
            var result = holder
            if (result == null) {
                result = element
            } else if (result is ArrayList<*>) {
                (result as ArrayList<Any?>).add(element)
            } else {
                val list = ArrayList<Any?>(4)
                list.add(result)
                list.add(element)
                result = list
            }
            return result
        }

        /** Looks up media3's ScaleAndRotateTransformation.Builder by reflection. */
        @JvmStatic
        fun initScaleRotateBuilder() {
            // The lookup reruns if any one of the three cache fields is null. Class.forName and
            // the getConstructor and getMethod calls throw when the media3 effect classes or these
            // members are absent.
            if (builderConstructor == null || rotateSetter == null || buildMethod == null) {
                val builderClass = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
                builderConstructor = builderClass.getConstructor()
                // The setter is matched with the primitive float parameter type; the boxed Float
                // class would not find it.
                rotateSetter = builderClass.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
                buildMethod = builderClass.getMethod("build")
            }
        }

        /** Reads a value that widens to the next bit count whenever the current field is all ones. */
        @JvmStatic
        fun readEscapedValue(reader: ParsableBitArray, bits1: Int, bits2: Int, bits3: Int): Int {
            // The cap at 31 keeps each 1 shl bits a positive Int.
            k0_2.i(Math.max(Math.max(bits1, bits2), bits3) <= 31)
            val maxValue1 = (1 shl bits1) - 1
            val maxValue2 = (1 shl bits2) - 1
            // The sum is discarded; IntMath.checkedAdd throws ArithmeticException if the widths
            // could produce a total past Int.MAX_VALUE. For widths 5, 8 and 16 it is 31 + 255 +
            // 65536 = 65822.
            IntMath.checkedAdd(IntMath.checkedAdd(maxValue1, maxValue2), 1 shl bits3)
            // Too few bits for a field returns -1 instead of reading past the end; the cursor
            // still moves past any fields already read.
            if (reader.bitsLeft() < bits1) {
                return -1
            }
            var value = reader.readBits(bits1)
            // Worked case for widths 5, 8 and 16: reading 31 then 10 gives 41; reading 31, then
            // 255, then 7 gives 293; reading 12 returns 12 at once.
            if (value == maxValue1) {
                if (reader.bitsLeft() < bits2) {
                    return -1
                }
                val value2 = reader.readBits(bits2)
                value += value2
                if (value2 == maxValue2) {
                    if (reader.bitsLeft() < bits3) {
                        return -1
                    }
                    value += reader.readBits(bits3)
                }
            }
            return value
        }

        @JvmStatic
        internal fun resumeTask(task: DispatchedTask<Any?>, continuation: Continuation<Any?>, undispatched: Boolean) {
            // The task's state is taken once and turned into a Result: a failure when it holds an
            // exceptional result, otherwise its successful value.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result = if (exception != null) Result.failure<Any?>(exception) else Result.success(task.getSuccessfulResult<Any?>(state))
            if (undispatched) {
                // The undispatched path requires a DispatchedContinuation and throws
                // ClassCastException for any other continuation. It resumes the wrapped
                // continuation directly, inside that continuation's thread-context elements.
                val wrapper = continuation as DispatchedContinuation<Any?>
                val innerContinuation = wrapper.continuation
                val context = innerContinuation.context
                val oldValue = updateThreadContext(context, wrapper.countOrElement)
                // NO_THREAD_ELEMENTS means the context installed nothing, so there is no
                // undispatched completion to track and only the plain restore in finally applies.
                val undispatchedJob = if (oldValue !== NO_THREAD_ELEMENTS) {
                    innerContinuation.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }
                try {
                    innerContinuation.resumeWith(result)
                } finally {
                    // The old thread context is restored after resumeWith even when it throws,
                    // unless an undispatched completion exists and its clearThreadContext returns
                    // false.
                    if (undispatchedJob == null || undispatchedJob.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                // The dispatched path passes the result to the given continuation as is, without
                // installing thread context here.
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun parseReportingConfig(config: JsonObject): mn2 {
            // Any exception while reading fields leaves result null, so the method returns mn2()
            // built with no arguments instead of throwing.
            var result: mn2? = null
            try {
                val clickString = ae1.a(config, "click_string", "")
                val reportUrl = ae1.a(config, "report_url", "")
                val nonMaliciousReportingEnabled = ae1.a(config, "non_malicious_reporting_enabled", false)
                val protectionEnabled = ae1.a(config, "protection_enabled", false)
                val allowedHeadersArray = ae1.e(config, "allowed_headers")
                val allowedHeaders = ArrayList<String>()
                // Gson's asString throws for an array element that is not a primitive. That sends
                // control to the catch block, so one bad header discards every field of the
                // config.
                allowedHeadersArray?.forEachIndexed { _, element ->
                    val header = element.asString
                    if (header != null) {
                        allowedHeaders.add(header)
                    }
                }
                result = mn2(clickString, reportUrl, nonMaliciousReportingEnabled, protectionEnabled, allowedHeaders)
            } catch (e: Exception) {
                // The exception is not rethrown; its message, or its class name when the message
                // is null, is added to the messages of the error built from it.
                buildAdError(e, e).messages.add(e.message ?: e.javaClass.name)
            }
            return result ?: mn2()
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun keysetFromBase64(encoded: String): pq0 {
            // A malformed Base64 string makes Base64.decode throw IllegalArgumentException; bytes
            // that are not a valid keyset make parseKeyset throw GeneralSecurityException.
            // InsecureSecretKeyAccess lets secret key material be parsed from the bytes.
            return pq0(TinkProtoKeysetFormat.parseKeyset(Base64.decode(encoded, 11), InsecureSecretKeyAccess.get()))
        }

        @JvmStatic
        fun requestToJson(request: Request): JsonObject {
            // Output shape: firstline holds uri and verb; headers, an array of name and value
            // objects, is present only when the request has headers; body, Base64 text, is present
            // only when a body exists.
            val result = JsonObject()
            val firstLine = JsonObject()
            firstLine.addProperty("uri", request.url.toString())
            firstLine.addProperty("verb", request.method)
            result.add("firstline", firstLine)
            val headers = request.headers
            if (headers.size > 0) {
                val array = JsonArray()
                for (header in headers) {
                    val item = JsonObject()
                    item.addProperty("name", header.first)
                    item.addProperty("value", header.second)
                    array.add(item)
                }
                result.add("headers", array)
            }
            val body = request.body
            if (body != null) {
                // The body is written into an in-memory okio Buffer and read out whole as bytes,
                // so large bodies are held entirely in memory.
                val bytes = Buffer().also { body.writeTo(it) }.readByteArray()
                result.addProperty("body", Base64.encodeToString(bytes, 0))
            }
            return result
        }

        @JvmStatic
        fun configureExecutor(executor: ThreadPoolExecutor, poolSize: Int, flags: cn0) {
            // The keep-alive comes from flags under gad:thread_keep_alive_time, with a 10-second
            // value as the fallback. A value that is not a Duration makes the cast throw
            // ClassCastException.
            val keepAlive = flags.a(
                "gad:thread_keep_alive_time",
                t_2.b(10, DurationUnit.SECONDS, "gad:thread_keep_alive_time"),
                hm_2.j
            ) as Duration
            executor.setKeepAliveTime(keepAlive.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            // Order matters: the core size may never exceed the maximum size.
            if (poolSize > executor.maximumPoolSize) {
                executor.maximumPoolSize = poolSize
                executor.corePoolSize = poolSize
            } else {
                executor.corePoolSize = poolSize
                executor.maximumPoolSize = poolSize
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform wins over every type check. Otherwise a null or a CharSequence is
            // appended directly, where null becomes the text "null", a Char is appended as a
            // character, and anything else uses toString.
            if (transform != null) {
                builder.append(transform(element))
            } else if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString() as CharSequence)
            }
        }

        @JvmStatic
        fun skipHeaderFlags(reader: ParsableBitArray) {
            // The cursor moves 13 bits when both flags are clear and 24 bits when both are set: 3
            // + 8 + 2 flag bits + 5 + 6.
            reader.skipBits(3)
            reader.skipBits(8)
            val firstFlag = reader.readBit()
            val secondFlag = reader.readBit()
            if (firstFlag) {
                reader.skipBits(5)
            }
            if (secondFlag) {
                reader.skipBits(6)
            }
        }

        @JvmStatic
        fun newArrayList(vararg elements: Any?): ArrayList<Any?> {
            // Same result as arrayListOf.
            return if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, isVarargs = true))
        }

        @JvmStatic
        fun skipSpeakerConfig(reader: ParsableBitArray) {
            // Layout 0 skips 6 bits and stops. Layout 1 skips 7 bits per speaker, so a first count
            // field of 3 means 4 speakers and 28 bits. Layout 2 walks each speaker. Any other
            // layout reads the count and skips nothing more.
            val layoutType = reader.readBits(2)
            var angleBits = 6
            if (layoutType == 0) {
                reader.skipBits(6)
                return
            }
            var elevationBits = 5
            // When readEscapedValue runs out of bits it returns -1, so the count becomes 0 and no
            // speakers are walked.
            val speakerCount = readEscapedValue(reader, 5, 8, 16) + 1
            if (layoutType == 1) {
                reader.skipBits(speakerCount * 7)
            } else if (layoutType == 2) {
                // A precise layout uses step 1 with 7 elevation bits and 8 angle bits; otherwise
                // step 5 with 5 and 6 bits.
                val precise = reader.readBit()
                val step = if (precise) 1 else 5
                if (precise) {
                    elevationBits = 7
                }
                if (precise) {
                    angleBits = 8
                }
                var index = 0
                while (index < speakerCount) {
                    val angle: Int
                    // A set bit skips a 7-bit value and treats the angle as 0, so no mirror bit
                    // follows. Because of the && short-circuit, elevation bits are read only when
                    // the 2-bit field equals 3.
                    if (reader.readBit()) {
                        reader.skipBits(7)
                        angle = 0
                    } else {
                        if (reader.readBits(2) == 3 && reader.readBits(elevationBits) * step != 0) {
                            reader.skipBit()
                        }
                        // The raw angle is scaled by the step: in coarse mode a field of 18 gives
                        // 90. Angles of 0 and 180 read no extra bit and no mirror flag.
                        angle = reader.readBits(angleBits) * step
                        if (angle != 0 && angle != 180) {
                            reader.skipBit()
                        }
                        reader.skipBit()
                    }
                    // A mirrored speaker pair covers the next index as well.
                    if (angle != 0 && angle != 180 && reader.readBit()) {
                        index++
                    }
                    index++
                }
            }
        }

        @JvmStatic
        fun <T : Comparable<T>> binarySearchIn(list: ArrayList<T?>, element: T?): Int {
            // The whole list is searched and must already be sorted ascending under compareValues,
            // where null orders before any value. The guards below can only throw for a negative
            // or oversized toIndex, and here toIndex always equals size.
            val toIndex = list.size
            val size = list.size
            if (toIndex < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
            var low = 0
            var high = toIndex - 1
            while (low <= high) {
                // The unsigned shift halves the sum without overflowing to a negative index.
                val mid = (low + high) ushr 1
                val comparison = compareValues(list[mid], element)
                if (comparison < 0) {
                    low = mid + 1
                } else if (comparison > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            // On a miss it returns -(insertion point + 1). Searching [1, 3, 5] for 4: mid 1 moves
            // low to 2, mid 2 moves high to 1, the loop ends, and the result is -3.
            return -(low + 1)
        }

        @JvmStatic
        fun closeFinally(resource: AutoCloseable?, cause: Throwable?) {
            // A null resource does nothing. With no cause, a close failure propagates. With a
            // cause, a close failure is added to it as suppressed and is not thrown.
            if (resource != null) {
                if (cause == null) {
                    resource.close()
                } else {
                    try {
                        resource.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun newListBuilder(): MutableList<Any?> = ListBuilder()

        @JvmStatic
        fun <T> decodeFromReader(json: Json, serializer: KSerializer<T>, reader: InternalJsonReader): T {
            // The lexer takes a pooled char buffer; allowComments chooses the lexer variant.
            val buffer = CharArrayPoolBatchSize.take()
            val lexer = if (!json.configuration.allowComments) {
                ReaderJsonLexer(reader, buffer)
            } else {
                ReaderJsonLexerWithComments(reader, buffer)
            }
            val result: T
            try {
                // The top level is decoded in object mode. expectEof then fails when anything
                // other than trailing end-of-input follows the value.
                result = StreamingJsonDecoder(json, WriteMode.OBJ, lexer, serializer.descriptor, null).decodeSerializableValue(serializer)
                lexer.expectEof()
            } finally {
                // release runs in finally so the pooled buffer is handed back even when decoding
                // or the end check throws.
                lexer.release()
            }
            return result
        }

        /** 保存Dropbox OAuth令牌 */
        @JvmStatic
        fun saveOAuthTokens(accountId: String, accessToken: String, refreshToken: String?, expiresInSeconds: Long) {
            // Example: 14400 seconds stores now + 14,400,000 ms. Zero or a negative value stores
            // 0, which getValidAccessToken treats as no known expiry and never refreshes.
            val expiresAt = if (expiresInSeconds > 0) System.currentTimeMillis() + expiresInSeconds * 1000 else 0L
            // SharedPreferences treats a null refresh token in putString as removing that key.
            // apply updates memory at once and writes to disk asynchronously.
            App.appContext
                .getSharedPreferences("dropbox_oauth_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("access_token_$accountId", accessToken)
                .putString("refresh_token_$accountId", refreshToken)
                .putLong("expires_at_$accountId", expiresAt)
                .apply()
        }

        @JvmStatic
        suspend fun emitAllFromChannel(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
            // A ThrowingCollector rethrows its stored exception before the channel is iterated, so
            // the channel is neither consumed nor cancelled in that case.
            if (collector is ThrowingCollector) {
                throw collector.e
            }
            try {
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    // next() throws unless hasNext() was invoked first, and rethrows the close cause
                    // once the channel is closed.
                    val element = iterator.next()
                    collector.emit(element)
                }
            } catch (e: Throwable) {
                // With consume set, a failure cancels the channel first. A CancellationException
                // is passed as is; any other error is wrapped with that message and set as cause.
                // The original exception is then rethrown.
                if (consume) {
                    var cancellation = e as? CancellationException
                    if (cancellation == null) {
                        cancellation = CancellationException("Channel was consumed, consumer had failed")
                        cancellation.initCause(e)
                    }
                    channel.cancel(cancellation)
                }
                throw e
            }
            // Normal completion with consume set cancels the channel with no cause.
            if (consume) {
                channel.cancel(null)
            }
        }

        @JvmStatic
        fun clearSlot(index: Int, array: Array<Any?>) {
            // An index past the end is ignored; a negative index still throws
            // ArrayIndexOutOfBoundsException.
            if (index < array.size) {
                array[index] = null
            }
        }

        @JvmStatic
        fun emptyListValue(): List<Any?> = emptyList()

        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun <T> encodeToWriter(json: Json, output: InternalJsonWriter, serializer: KSerializer<T>, value: T) {
            val mode = WriteMode.OBJ
            // A fresh reuse cache sized to the WriteMode entries is made on each call, so no
            // encoder state carries over between calls.
            val modeReuseCache = arrayOfNulls<JsonEncoder>(WriteMode.entries.size)
            // prettyPrint selects the composer that emits indentation and line breaks; otherwise
            // output is compact.
            val composer = if (json.configuration.prettyPrint) ComposerWithPrettyPrint(output, json) else Composer(output)
            StreamingJsonEncoder(composer, json, mode, modeReuseCache).encodeSerializableValue(serializer, value)
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun msalExceptionFromBaseException(e: BaseException): MsalException {
            val result: MsalException
            // The first matching branch wins. An MsalException is returned as the same object, and
            // setSubErrorCode below still writes onto it. A type matched by no branch becomes a
            // client exception with code unknown_error.
            if (e is MsalException) {
                result = e
            } else if (e is ClientException) {
                result = MsalClientException(e.errorCode, e.message, e)
            } else if (e is ArgumentException) {
                result = MsalArgumentException(e.argumentName, e.operationName, e.message, e)
            } else if (e is UiRequiredException) {
                val uiRequired = MsalUiRequiredException(e.errorCode, e.message, e)
                // The username is copied only when it is non-empty.
                if (!FileUtil.isNullOrEmpty(e.username)) {
                    uiRequired.setUsername(e.username)
                }
                result = uiRequired
            } else if (e is IntuneAppProtectionPolicyRequiredException) {
                result = MsalIntuneAppProtectionPolicyRequiredException(e)
            } else if (e is UnsupportedBrokerException) {
                result = MsalUnsupportedBrokerException(e)
            } else if (e is ServiceException) {
                result = MsalServiceException(e.errorCode, e.message, e.httpStatusCode, e)
            } else if (e is UserCancelException) {
                // This branch keeps neither the message nor the cause of the original.
                result = MsalUserCancelException()
            } else {
                result = MsalClientException("unknown_error", e.message, e)
            }
            // Every branch, including the pass-through one, ends with the source's sub-error code.
            result.setSubErrorCode(e.subErrorCode)
            return result
        }

        @JvmStatic
        fun requireBundleKey(bundle: Bundle, key: String) {
            // Only presence is checked, so a key mapped to null passes.
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Bundle must contain $key")
            }
        }

        @JvmStatic
        fun trimIndentText(text: String): String {
            // Worked case: "\n    a\n      b\n" splits into "", "    a", "      b", "". Blank
            // lines are left out of the indent count, giving 4. The blank first and last lines are
            // dropped, and the result is "a\n  b". If every line is blank, the indent is 0.
            val lines = text.lines()
            val minIndent = lines.filter { !it.isBlank() }
                .map { line ->
                    val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
                    if (firstNonWhitespace == -1) line.length else firstNonWhitespace
                }
                .minOrNull() ?: 0
            // For an empty list this is -1, and index 0 stands for the first line.
            val lastIndex = lastIndexOf(lines)
            return lines.mapIndexedNotNull { index, line ->
                if ((index == 0 || index == lastIndex) && line.isBlank()) null else line.drop(minIndent)
            }.joinTo(StringBuilder(text.length), "\n").toString()
        }

        @JvmStatic
        fun fetchAccountInfo(accessToken: String): AccountInfo? {
            var accountInfo: AccountInfo? = null
            var connection: HttpURLConnection? = null
            try {
                val conn = URI(System.getProperty("dropbox_api.base_url", "https://api.dropboxapi.com") + "/2/users/get_current_account").toURL()
                    .openConnection() as HttpURLConnection
                connection = conn
                conn.requestMethod = "POST"
                conn.connectTimeout = 10000
                conn.readTimeout = 10000
                conn.setRequestProperty("Authorization", "Bearer $accessToken")
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Accept", "application/json")
                conn.doOutput = true
                // The request body is the JSON literal null; doOutput must be true before
                // outputStream is opened.
                conn.outputStream.use { it.write("null".toByteArray(StandardCharsets.UTF_8)) }
                val responseCode = conn.responseCode
                // A non-2xx code logs whatever error body can be read and returns null; the
                // finally block still disconnects.
                if (responseCode !in 200..299) {
                    val errorBody = runCatching {
                        conn.errorStream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
                    }.getOrNull()
                    Log.w(TAG, "fetchAccountInfo http code=$responseCode body=$errorBody")
                    return null
                }
                val resp = conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                val obj = JsonParser.parseString(resp).asJsonObject
                val accountId = obj.get("account_id")?.asString ?: ""
                val displayName = obj.getAsJsonObject("name")?.get("display_name")?.asString ?: ""
                val email = obj.get("email")?.asString ?: ""
                // A 2xx response without a non-blank account_id yields null. A missing name or
                // email becomes an empty string.
                if (!accountId.isBlank()) {
                    accountInfo = AccountInfo(accountId, displayName, email)
                }
            } catch (e: Exception) {
                Log.w(TAG, "fetchAccountInfo failed", e)
            } finally {
                connection?.disconnect()
            }
            return accountInfo
        }

        @JvmStatic
        fun trimMarginText(text: String): String {
            require(!"|".isBlank()) { "marginPrefix must be non-blank string." }
            // Worked case: "  |a\n|  b" gives "a\n  b". Only text up to and including the first |
            // after leading whitespace is removed. Lines without that margin keep their leading
            // whitespace. A blank first or last line is dropped.
            val lines = text.lines()
            val lastIndex = lastIndexOf(lines)
            return lines.mapIndexedNotNull { index, line ->
                if ((index == 0 || index == lastIndex) && line.isBlank()) {
                    null
                } else {
                    val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
                    val stripped = if (firstNonWhitespace != -1 && line.startsWith("|", firstNonWhitespace)) {
                        line.substring(firstNonWhitespace + 1)
                    } else {
                        null
                    }
                    stripped ?: line
                }
            }.joinTo(StringBuilder(text.length), "\n").toString()
        }

        /** Locates the zip end-of-central-directory record and reads the central directory's size and offset. */
        @JvmStatic
        @Throws(IOException::class)
        fun findCentralDirectory(file: RandomAccessFile): CentralDirectory {
            val length = file.length()
            // The record is searched backwards one byte at a time. For a 1,000,000-byte file the
            // scan runs from 999,978 down to 934,442; for a file under 65,558 bytes it goes down
            // to 0.
            var position = length - 22L
            var minPosition = 0L
            if (position < 0L) {
                throw ZipException("File too short to be a zip file: " + file.length())
            }
            val lowestPosition = length - 65558L
            if (lowestPosition >= 0L) {
                minPosition = lowestPosition
            }
            // readInt reads big-endian, so the signature constant and the two fields below go
            // through Integer.reverseBytes to compare and read them in the opposite byte order.
            val signature = Integer.reverseBytes(101010256)
            do {
                file.seek(position)
                if (file.readInt() == signature) {
                    // Four 2-byte fields are skipped to reach the size and then the offset. The
                    // 0xffffffff mask keeps values above Int.MAX_VALUE positive as Long.
                    file.skipBytes(2)
                    file.skipBytes(2)
                    file.skipBytes(2)
                    file.skipBytes(2)
                    val directory = CentralDirectory()
                    directory.size = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
                    directory.offset = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
                    return directory
                }
                position -= 1L
            } while (position >= minPosition)
            throw ZipException("End Of Central Directory signature not found")
        }

        @JvmStatic
        fun findViewInChildren(id: Int, view: View): View? {
            // The given view is never matched itself; only its children and their descendants are
            // searched, in child index order, returning the first hit.
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        @JvmStatic
        fun buildReferrer(content: String): String {
            // The fixed prefix and suffix are already percent-encoded, with %3D and %26 in place
            // of = and &.
            return y_2.p(
                "utm_source%3Dvr_oversea%26utm_term%3Dvr_oversea%26utm_content%3D", content,
                "%26utm_campaign%3Dinapp_promotion"
            )
        }

        @JvmStatic
        fun lastIndexOf(list: List<*>): Int {
            // Returns -1 for an empty list.
            return list.size - 1
        }

        @JvmStatic
        fun getParentActivityIntent(activity: Activity): Intent? {
            // The platform's own parent intent is tried first; the manifest lookup below runs only
            // when it is null.
            val parentActivityIntent = activity.parentActivityIntent
            if (parentActivityIntent != null) {
                return parentActivityIntent
            }
            val parentName: String?
            try {
                // If the activity itself cannot be found, NameNotFoundException becomes
                // IllegalArgumentException. A parent name that cannot be resolved is logged, and
                // the method returns null.
                parentName = getParentActivityName(activity, activity.componentName)
            } catch (e: PackageManager.NameNotFoundException) {
                throw IllegalArgumentException(e)
            }
            if (parentName == null) {
                return null
            }
            val target = ComponentName(activity, parentName)
            return try {
                // A parent that declares no parent of its own gets Intent.makeMainActivity, an
                // ACTION_MAIN launcher intent. Otherwise it gets a plain intent targeting that
                // component.
                if (getParentActivityName(activity, target) == null) {
                    Intent.makeMainActivity(target)
                } else {
                    Intent().setComponent(target)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '$parentName' in manifest")
                null
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityIntent(context: Context, name: ComponentName): Intent? {
            // Unlike the Activity variant, this one lets NameNotFoundException propagate, and the
            // parent is placed in the same package as name.
            val parentName = getParentActivityName(context, name) ?: return null
            val target = ComponentName(name.packageName, parentName)
            return if (getParentActivityName(context, target) == null) {
                Intent.makeMainActivity(target)
            } else {
                Intent().setComponent(target)
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(context: Context, name: ComponentName): String? {
            // Different flag sets are passed for SDK 29 and later.
            val activityInfo = context.packageManager
                .getActivityInfo(name, if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072)
            val parentActivityName = activityInfo.parentActivityName
            if (parentActivityName != null) {
                return parentActivityName
            }
            // When the platform field is null, the support-library meta-data key is read. A value
            // starting with '.' gets the context's package name prepended, so ".Main" becomes the
            // package name followed by ".Main".
            val metaData: BaseBundle = activityInfo.metaData ?: return null
            val parent = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
            return if (parent[0] == '.') context.packageName + parent else parent
        }

        @JvmStatic
        fun buildJsonPath(stackSize: Int, scopes: IntArray, names: Array<String?>, indices: IntArray): String {
            // Scopes 1 and 2 append [index]; scopes 3, 4 and 5 append a dot and the name, or only
            // the dot when the name is null; other scopes add nothing. Example: scopes [1, 3] with
            // indices[0] = 2 and names[1] = "id" give "$[2].id".
            val builder = StringBuilder("\$")
            for (index in 0 until stackSize) {
                val scope = scopes[index]
                if (scope != 1 && scope != 2) {
                    if (scope == 3 || scope == 4 || scope == 5) {
                        builder.append('.')
                        val name = names[index]
                        if (name != null) {
                            builder.append(name)
                        }
                    }
                } else {
                    builder.append('[')
                    builder.append(indices[index])
                    builder.append(']')
                }
            }
            return builder.toString()
        }

        /** 刷新Dropbox令牌并返回新令牌 */
        private fun refreshAccessToken(refreshToken: String): TokenResult? {
            if ("YOUR_DROPBOX_APP_KEY".isBlank()) return null
            // Any exception is logged and yields null. A non-2xx code disconnects and returns
            // null. A response without access_token yields null. A missing expires_in becomes 0,
            // which saveOAuthTokens stores as no expiry.
            return try {
                val conn = URI("https://api.dropboxapi.com/oauth2/token").toURL().openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.connectTimeout = 10000
                conn.readTimeout = 10000
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.doOutput = true
                val body = "grant_type=refresh_token&refresh_token=" + URLEncoder.encode(refreshToken, "UTF-8") +
                    "&client_id=YOUR_DROPBOX_APP_KEY"
                conn.outputStream.use { it.write(body.toByteArray(StandardCharsets.UTF_8)) }
                val code = conn.responseCode
                if (code !in 200..299) { conn.disconnect(); return null }
                val resp = conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                conn.disconnect()
                val obj = JsonParser.parseString(resp).asJsonObject
                val at = obj.get("access_token")?.asString ?: return null
                val expIn = obj.get("expires_in")?.asLong ?: 0L
                TokenResult(at, expIn)
            } catch (e: Exception) {
                Log.w(TAG, "refreshAccessToken failed", e)
                null
            }
        }

        /** 获取有效的Dropbox访问令牌（自动刷新过期令牌） */
        @JvmStatic
        fun getValidAccessToken(accountId: String): String? {
            // Refresh starts 300,000 ms, five minutes, before expiry: with expiresAt at T, a call
            // at T minus 4 minutes refreshes. The refresh call blocks the caller on the network.
            if (accountId.isBlank()) return null
            val prefs = App.appContext.getSharedPreferences("dropbox_oauth_prefs", Context.MODE_PRIVATE)
            val expiresAt = prefs.getLong("expires_at_$accountId", 0L)
            if (expiresAt > 0L && System.currentTimeMillis() >= expiresAt - 300_000) {
                val refreshToken = prefs.getString("refresh_token_$accountId", null)
                if (refreshToken != null && !refreshToken.isBlank()) {
                    val result = refreshAccessToken(refreshToken)
                    if (result != null) {
                        // The stored refresh token is saved again with the new access token.
                        saveOAuthTokens(accountId, result.accessToken, refreshToken, result.expiresInSeconds)
                        return result.accessToken
                    }
                }
                // Inside the refresh window, a missing refresh token or a failed refresh returns
                // null rather than the stored access token.
                return null
            }
            // With no stored expiry, the stored access token is returned without any time check,
            // or null if none was saved.
            return prefs.getString("access_token_$accountId", null)
        }
    }
}
