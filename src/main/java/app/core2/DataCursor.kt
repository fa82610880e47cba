/*
 * Bundles unrelated roles in one class, and each role reads its own type out of the shared target
 * field. The roles are byte reads over an InputStream or ByteBuffer, a rope builder for protobuf
 * ByteStrings, a WebView message listener, image model-loader and asset-fetcher factories, a
 * toolbar menu forwarder, a speech-session token setter, and chunked parsing of very long decimal
 * text. The constructors set target and kind together, and every method casts target to the type
 * its role needs, so calling a method meant for another role fails with ClassCastException. The
 * companion adds a lazily created shared instance and helpers that pick, check and build speech
 * recognizers from RecognizerManager configs.
 */
package app.core2

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.view.MenuItem
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.protobuf.ByteString

import app.ads.PeerFactory
import app.bridge.ToolbarActionBar

import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebMessagePortImpl
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory

import image.fetch.AssetModelLoader
import image.fetch.AssetResourceLoader
import image.fetch.Model
import image.fetch.ModelLoader
import image.fetch.ModelLoaderFactory
import image.header.ByteReader
import image.local.ContextModelLoader

import app.task4.OnlineRecorder
import app.task4.SpeechStreamClient
import app.task4.StreamingSpeechSession
import speech.recognition.SherpaRecognizer
import app.util.AbstractJsonWriter
import app.model.download.ModelDownloader2
import app.dispatch.TaskRunnable
import app.net.MainThread
import catalog.LanguageCatalog
import app.fragment.utils.FragmentUtils
import androidx.webkit.internal.WebViewFeatureInternal as WebFeature

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.math.BigDecimal
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

// Multi-purpose helper; [kind] selects which role [target] plays.
open class DataCursor(@JvmField var target: Any?, @JvmField var kind: Int) :
    Toolbar.OnMenuItemClickListener, WebMessageListenerBoundaryInterface, ModelLoaderFactory<Any?>, AssetFetcherFactory<InputStream>, ByteReader {

    /**
     * Kind 14 wraps the "online_task" preferences file, opened in private mode (0).
     */
    constructor(context: Context) : this(context.getSharedPreferences("online_task", 0), 14)

    /**
     * Kind 2 gets an empty ArrayDeque for pushRope, and kind 18 gets a ThreadLocal. Every other
     * kind, including the 0 used by getInstance, leaves target null and only calls
     * LanguageCatalog.getInstance().
     */
    constructor(i: Int) : this(null, i) {
        if (i != 2) {
            if (i != 18) {
                LanguageCatalog.getInstance()
            } else {
                target = ThreadLocal<Any>()
            }
        } else {
            target = ArrayDeque<Any>()
        }
    }

    /**
     * Kind 4 reads from the caller's own buffer, and the byte order is changed on that buffer, so
     * readUnsignedInt reads the most significant byte first.
     */
    constructor(buffer: ByteBuffer) : this(buffer, 4) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Same as DataCursor(2), which gives the deque-backed rope builder.
     */
    constructor() : this(2)

    /**
     * Event time of the period being read, for the player-analytics role (plain declaration: the
     * dispatch classes that call it are cases no built code constructs).
     */
    fun newSegmentKey(): app.adapter.SegmentKey = throw UnsupportedOperationException()

    /** Sends a player-analytics event with its id to the listeners (plain declaration, see newSegmentKey). */
    fun dispatch(key: app.adapter.SegmentKey, eventId: Int, event: Any?) {
        throw UnsupportedOperationException()
    }

    /**
     * Big-endian: the first byte read is the high byte, so bytes 0x01, 0x02 give 0x0102 = 258. EOF
     * on either byte propagates as EOFException from readUInt8.
     */
    @Throws(IOException::class)
    override fun readUInt16(): Int = (readUInt8().toInt() shl 8) or (readUInt8().toInt())

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        // InputStream.read returns 0..255 or -1, so the Short result is always 0..255.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EOFException()
        }
        return read.toShort()
    }

    /**
     * Target must be the deque from the kind-2 constructors. Each call pops before it pushes, so
     * the deque never holds more than one element.
     */
    fun pushRope(string: ByteString) {
        val stringDeque = target as ArrayDeque<ByteString>
        // The rope internals (depth table, halves) are private to the protobuf library; its public
        // concat runs the same balancing, so the stack top is the balanced rope of every piece
        // pushed so far, in order.
        stringDeque.push(if (stringDeque.isEmpty()) string else stringDeque.pop().concat(string))
    }

    /**
     * Tells the WebView support library which listener features this object handles, and the
     * array-buffer feature matches the payload branch in onPostMessage.
     */
    override fun getSupportedFeatures(): Array<String> = arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    /**
     * Used when build (kind 8) passes this object as the fetcher factory, so asset paths open as
     * plain InputStreams.
     */
    override fun buildFetcher(manager: AssetManager, s: String): DataFetcher<InputStream> = StreamAssetPathFetcher(manager, s)

    /**
     * The work is only queued on the main-thread handler, so it runs later and never inside this
     * call.
     */
    fun postOnMain(i: Int) {
        MainThread.getHandler().post(com.applovin.impl.sdk.x_2(i, 3, this))
    }

    /**
     * Target must be a StreamingSpeechSession. An active session only swaps in a new token, while
     * an inactive one tries to start its client with the token.
     */
    fun setToken(ref: ResultRef) {
        val session = target as StreamingSpeechSession
        if (session.active) {
            val client = session.streamer
            val token = ref.orderKey
            val expiration = ref.offsetMillis
            // A token equal to the pending one is ignored, and so is its expiration, so the
            // earlier expiration stays.
            if (!Objects.equals(client.pendingToken, token)) {
                client.pendingToken = token
                client.pendingTokenExpiration = expiration
                SpeechStreamClient.log("setToken", "mExpirationTime=" + client.pendingTokenExpiration)
            }
        } else {
            val client = session.streamer
            val token = ref.orderKey
            val expiration = ref.offsetMillis
            // If init fails, nothing changes. Only success resets the retry count, start time and
            // deadline, then calls reportConsume(false).
            if (client.init(token, session.speakerId, expiration, session.modelName)) {
                val current = target as StreamingSpeechSession
                current.retryCount = 0
                current.startTime = 0L
                current.nextDeadline = Long.MAX_VALUE
                current.reportConsume(false)
            }
        }
    }

    /**
     * Feature id 0 is Window.FEATURE_OPTIONS_PANEL, so toolbar clicks reach the window callback as
     * options-menu selections.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = (target as ToolbarActionBar).windowCallback.onMenuItemSelected(0, item)

    /**
     * Loops because one InputStream.read may return fewer bytes than asked. It returns the count
     * actually read, which can be short at end of stream, and throws only when the stream ended
     * before any byte. A length of 0 returns 0.
     */
    @Throws(IOException::class)
    fun readFully(length: Int, buffer: ByteArray): Int {
        var read = 0
        var readNow = 0
        while (read < length) {
            readNow = (this.target as InputStream).read(buffer, read, length - read)
            if (readNow == -1) break
            read += readNow
        }
        
        if (read == 0 && readNow == -1) {
            throw EOFException()
        }
        return read
    }

    /**
     * Masking keeps the 32 bits unsigned, so 0xFFFFFFFF reads as 4294967295 instead of -1. Four
     * bytes are consumed in big-endian order.
     */
    fun readUnsignedInt(): Long = (target as ByteBuffer).getInt().toLong() and 0xFFFFFFFFL
    /**
     * Moves the position relative to where it is now. java.nio rejects a position past the limit
     * with IllegalArgumentException.
     */
    fun skipBytes(count: Int) {
        (target as Buffer).position((target as ByteBuffer).position() + count)
    }
    
    override fun onPostMessage(
        view: WebView,
        handler: InvocationHandler,
        uri: Uri,
        flag: Boolean,
        replyHandler: InvocationHandler
    ) {
        // The boundary objects come in as reflection handlers and must be cast through
        // BoundaryInterfaceReflectionUtil before their methods can be called.
        val wmbi = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface::class.java, handler) as WebMessageBoundaryInterface
        val ports = wmbi.getPorts()!!
        val portArray = arrayOfNulls<WebMessagePortCompat>(ports.size)
        for (i in ports.indices) portArray[i] = WebMessagePortImpl(ports[i])
        
        val message: WebMessageCompat?
        if (WebFeature.WEB_MESSAGE_ARRAY_BUFFER.isSupported()) {
            // With array-buffer support, payload type 0 becomes a string message and type 1
            // becomes a byte-array message. Any other type gives null, and then the listener is
            // not called.
            val wmpbi = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface::class.java, wmbi.getMessagePayload()) as WebMessagePayloadBoundaryInterface
            val type = wmpbi.getType()
            message = if (type != 0) {
                if (type != 1) null else WebMessageCompat(wmpbi.getAsArrayBuffer())
            } else {
                WebMessageCompat(wmpbi.getAsString())
            }
        } else {
            // Without that feature, only the string data is available.
            message = WebMessageCompat(wmbi.getData())
        }
        if (message != null) {
            val iobi: IsomorphicObjectBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface::class.java, replyHandler) as JsReplyProxyBoundaryInterface
            // getOrCreatePeer creates the compat reply proxy the first time and returns the same
            // object for later messages on that proxy.
            val orCreatePeer = iobi.getOrCreatePeer(PeerFactory(iobi, 1)) as JavaScriptReplyProxyImpl
            (this.target as WebViewCompat.WebMessageListener).onPostMessage(view, message, uri, flag, orCreatePeer)
        }
    }

    /**
     * Target must be a CharArray. The first pass only finds the sign, the decimal point and the
     * exponent marker, and counts the fraction digits before the exponent as scale. Characters
     * that are not digits are not checked here; the BigDecimal constructor in parseRange rejects
     * them. For "12.5", decimalIndex is 2 and scale is 1.
     */
    fun parseDecimal(chunkSize: Int): BigDecimal {
        val cs = target as CharArray
        var length = cs.size
        var exponentIndex = -1
        var decimalIndex = -1
        var scale = 0
        var signSeen = false
        var expSignSeen = false
        var digitsStart = 0
        var negative = false
        
        for (index in 0 until length) {
            val c = cs[index]
            // A '+' drops to the shared sign handling at the end of the loop. Unlike '-', it does
            // not set negative.
            if (c != '+') {
                if (c == 'E' || c == 'e') {
                    if (exponentIndex >= 0) {
                        throw NumberFormatException("Multiple exponent markers")
                    }
                    exponentIndex = index
                    continue
                }
                if (c != '-') {
                    if (c != '.') {
                        if (decimalIndex >= 0 && exponentIndex == -1) {
                            scale++
                        }
                        continue
                    }
                    if (decimalIndex >= 0) {
                        throw NumberFormatException("Multiple decimal points")
                    }
                    decimalIndex = index
                    continue
                }
                if (exponentIndex < 0) {
                    if (signSeen) {
                        throw NumberFormatException("Multiple signs in number")
                    }
                    digitsStart = index + 1
                    signSeen = true
                    negative = true
                } else {
                    if (expSignSeen) {
                        throw NumberFormatException("Multiple signs in exponent")
                    }
                    expSignSeen = true
                }
                continue
            }
            
            if (exponentIndex < 0) {
                if (signSeen) {
                    throw NumberFormatException("Multiple signs in number")
                }
                digitsStart = index + 1
                signSeen = true
            } else {
                if (expSignSeen) {
                    throw NumberFormatException("Multiple signs in exponent")
                }
                expSignSeen = true
            }
        }
        
        var exponent = 0
        if (exponentIndex >= 0) {
            // Integer.parseInt accepts the exponent's own sign. For "1.5e-2", scale becomes 1 -
            // (-2) = 3, and the digit range is cut before the 'e'.
            exponent = Integer.parseInt(String(cs, exponentIndex + 1, length - exponentIndex - 1))
            val exponentLong = exponent.toLong()
            val adjusted = (scale - exponentLong)
            // The subtraction is done in Long so that an exponent near Int.MIN_VALUE or
            // Int.MAX_VALUE cannot wrap around before the range check.
            if (adjusted > Int.MAX_VALUE || adjusted < Int.MIN_VALUE) {
                throw NumberFormatException("Scale out of range: " + adjusted + " while adjusting scale " + scale + " to exponent " + exponentLong)
            }
            scale = adjusted.toInt()
            length = exponentIndex
        }
        
        var decimal: BigDecimal
        if (decimalIndex >= 0) {
            // The integer and fraction digits are parsed apart and added. For "12.5", 12 plus "5"
            // shifted by 0 - 1 gives 12.5. For "1.5e-2", 1 shifted by -2 plus 5 shifted by -3
            // gives 0.015.
            decimal = parseRange(digitsStart, decimalIndex - digitsStart, exponent, chunkSize)
            val fractionLength = length - decimalIndex - 1
            decimal = decimal.add(parseRange(decimalIndex + 1, fractionLength, exponent - fractionLength, chunkSize))
        } else {
            decimal = parseRange(digitsStart, length - digitsStart, exponent, chunkSize)
        }
        // setScale only restates the sum at the counted scale. The value already equals it, so no
        // rounding is asked for.
        if (scale != 0) decimal = decimal.setScale(scale)
        return if (negative) decimal.negate() else decimal
    }

    // Splits the digit range in halves until each part is at most maxChunk long.
    fun parseRange(start: Int, count: Int, exp: Int, maxChunk: Int): BigDecimal {
        if (count > maxChunk) {
            val half = count / 2
            return parseRange(start, half, exp + count - half, maxChunk).add(parseRange(start + half, count - half, exp, maxChunk))
        }
        return if (count == 0) BigDecimal.ZERO else BigDecimal(target as CharArray, start, count).movePointRight(exp)
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        // InputStream.skip may return 0 before end of stream. Reading one byte tells a stall from
        // real EOF and counts as one skipped byte. The result is the number of bytes actually
        // skipped, and a negative request returns 0.
        if (total < 0L) return 0
        var remaining = total
        while (remaining > 0L) {
            var skipped = (target as InputStream).skip(remaining)
            if (skipped <= 0) {
                if ((target as InputStream).read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return total - remaining
    }

    /**
     * Kind 8 loads assets and uses this object's buildFetcher. Kind 9 maps resources onto the
     * Uri-to-InputStream loader taken from the factory. Every other kind treats target as a
     * Context.
     */
    override fun build(factory: Model): ModelLoader<*> {
        return when (kind) {
            8 -> AssetModelLoader(target as AssetManager, this)
            9 -> AssetResourceLoader(target as Resources, factory.build(Uri::class.java, InputStream::class.java))
            else -> ContextModelLoader(target as Context)
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: DataCursor? = null

        /**
         * Double-checked locking on the volatile field, so at most one kind-0 instance is ever
         * created.
         */
        @JvmStatic
        fun getInstance(): DataCursor {
            if (instance == null) {
                synchronized(DataCursor::class.java) {
                    if (instance == null) {
                        instance = DataCursor(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun findModel(i: Int): SttConfig? {
            // Kind 1 always asks RecognizerManager for its current entry, and other kinds only
            // when the second check passes, the same gate getRecognizer applies.
            return if (i == 1 || kotlin.jvm.internal.i_2.t()) RecognizerManager.getInstance().getRecognizer(i, null) else null
        }

        @JvmStatic
        fun isPathValid(i: Int, segment: SttConfig?): Boolean {
            // Kind 2 and a null config pass without any check. A missing model directory with a
            // non-empty path queues a TaskRunnable for that path on the downloader's main handler
            // and returns false for this call.
            if (i != 2 && segment != null) {
                if (AbstractJsonWriter.isModelDirValid(segment.path, segment.whisperType)) {
                    return true
                }
                val downloader = ModelDownloader2.getInstance()
                val path = segment.path
                if (path != null && !path.isEmpty()) {
                    downloader.mainHandler.post(TaskRunnable(15, downloader, path))
                }
                return false
            }
            return true
        }
        
        @JvmStatic
        fun createRecognizer(kind: Int, startMs: Long, segment: SttConfig?): SttEngine? {
            // Returns null both for a missing config and for a model directory that is not ready
            // yet.
            if (segment == null) return null
            if (!isPathValid(kind, segment)) return null
            val engine: SttEngine
            if (kind == 2) {
                engine = OnlineRecorder(startMs)
            } else {
                val recognizer = SherpaRecognizer()
                engine = recognizer
                // Only the non-online engine gets these frame settings. setOptions runs after them
                // for both engines.
                recognizer.minFrames = 30
                recognizer.lastResultFrame = 0
            }
            engine.setOptions(segment)
            return engine
        }
        
        @JvmStatic
        fun parseBigDecimal(cs: CharArray): BigDecimal {
            val length = cs.size
            try {
                // Input under 500 chars goes straight to the BigDecimal constructor. Longer input
                // is parsed in chunks of at most length / 10 digits, so 1000 chars give chunks of
                // at most 100.
                if (length < 500) {
                    return BigDecimal(cs)
                }
                return DataCursor(cs, 12).parseDecimal(length / 10)
            } catch (e: NumberFormatException) {
                // The rethrown message quotes the whole input up to 1000 chars, or else its first
                // 1000 chars with a note of the full length. It passes along the original reason,
                // or a default text when there is none.
                val str = e.message ?: "Not a valid number representation"
                throw NumberFormatException(
                        com.google.android.gms.internal.measurement.a_2.j(
                            "Value \"",
                            if (cs.size <= 1000) {
                                String(cs)
                            } else {
                                FragmentUtils.appendIntToString(
                                    StringBuilder().append(String(cs.copyOfRange(0, 1000)))
                                            .append("(truncated, full length is "),
                                    cs.size,
                                    " chars)"
                                )
                            },
                            "\" can not be represented as `java.math.BigDecimal`, reason: ", str
                        )
                )
            }
        }
    }
    
}
