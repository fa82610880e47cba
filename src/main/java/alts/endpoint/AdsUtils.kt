/*
 * Collects Java-callable helpers for copying native ad content into SDK objects, turning a fetched
 * response into a WebView response, and setting up push-message handling at startup. It also
 * parses projection meshes from a raw or deflate-compressed entry list, lists the device's HEVC
 * decoder levels, and provides small byte-order, zlib and placeholder utilities. parseFrames hands
 * each mesh entry to decodeFrame, which reads both byte-wise and bit-wise from the same backing
 * array. initPushManager is the one place here that fills AppSingleton's context, store, sdkInfo
 * and config, and it reads sdkInfo back at its end. No other state is shared apart from the
 * volatile instance field.
 */
package alts.endpoint

import ads.NativeAdContent
import ads.PassThroughException
import dramerex.bm2
import dramerex.c91
import dramerex.cq0
import dramerex.dm1
import dramerex.fm1
import dramerex.jq0
import dramerex.jr0
import dramerex.m53
import dramerex.ro1
import dramerex.uq0
import dramerex.v23
import dramerex.vo1
import dramerex.vp0
import dramerex.x43
import dramerex.xw0
import dramerex.yr0
import dramerex.z43
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebResourceResponse
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.ResolvableFuture
import app.billing4.BillingRouteHelper
import app.push2.BufferUtil
import androidx.media3.common.util.ParsableBitArray as ParsableBitBuffer
import app.push2.ParsableByteBuffer
import channels.ChannelSetup
import channels.VibrationPattern
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.welnedor.push.R
import consent.ByteBufMerger
import app.credential.MeasurementCompat
import app.documents.SafDocument
import holder.FragmentHolder
import app.imagecache.NotificationSettings
import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONArray
import projection.MeshPart
import projection.ProjectionMesh
import app.push.PushMessageHandler
import scanner.AdtsScanner
import scope.CoroutineScopeHolder
import singleton.ActivityLifecycleListener
import singleton.AppSingleton
import app.spans.PushClickHandler
import subscription.Subscription
import java.util.Vector
import java.util.concurrent.CancellationException
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object AdsUtils {
    /**
     * Builds the SDK's native ad data from the given native ad content.
     */
    @JvmStatic
    fun convertNativeAd(nativeAd: NativeAdContent, adChoicePlacement: AdChoicesPlacement): fm1 {
        // Starts from a fresh fm1 and assigns its fields in place; a and b always get the same two
        // values whatever the ad holds.
        return fm1().apply {
            b = dm1.NATIVE
            a = 6

            // Convert Images
            f = nativeAd.images?.firstOrNull()?.let {
                // Only the first image is copied, and a missing uri becomes Uri.EMPTY so c91 never
                // gets a null uri from here; a null or empty image list leaves f null.
                c91(it.drawable, it.uri ?: Uri.EMPTY, it.scale, it.width, it.height)
            }
            g = nativeAd.icon?.let {
                c91(it.drawable, it.uri ?: Uri.EMPTY, it.scale, it.width, it.height)
            }

            // Copy String Properties
            val keyOverrides = mapOf<String, String?>(
                "headline" to nativeAd.headline,
                "body" to nativeAd.body,
                "advertiser" to nativeAd.advertiser,
                "call_to_action" to nativeAd.callToAction,
                "store" to nativeAd.store,
                "price" to nativeAd.price
            )

            // Null values are skipped rather than stored, so d gets only the keys the ad actually
            // has; with headline "Sale" and a null price, d gains "headline" but no "price" key.
            for ((key: String, value: String?) in keyOverrides) {
                if (value != null) {
                    d.put(key, value)
                }
            }

            k = nativeAd.starRating

            // A new v23 is attached only when the ad reports video content; otherwise m is cleared
            // to null.
            m = if (nativeAd.hasVideoContent) v23() else null

            // Copy Extras
            r = nativeAd.extras
            s = nativeAd.metadata
            t = nativeAd.responseInfo

            // AdChoices placement
            u = adChoicePlacement
        }
    }

    /**
     * Builds an ro1 from five nativeAdUtil calls inside a trace that is closed by use on both the
     * success and the failure path. Every failure is passed to trace.b first; a
     * PassThroughException is then rethrown unchanged, while any other throwable also goes to
     * trace.a and is rethrown by type.
     */
    @JvmStatic
    fun buildNativeAdWithTrace(
        rootTraceCreator: bm2,
        traceMetaSet: z43,
        nativeAdUtil: vo1,
        nativeAdView: FrameLayout?,
        assetViews: Map<*, *>,
        mediaviewScaleType: ImageView.ScaleType
    ): ro1 {
        // With no value in x43.b().a, a root trace is made from rootTraceCreator and traceMetaSet;
        // otherwise x43 supplies the trace itself.
        val trace = if (x43.b().a == null) {
            bm2.a(rootTraceCreator, jr0.CUI_NAME_NATIVE_AD_SIGNAL, emptyList(), traceMetaSet)
        } else {
            x43.a(jr0.CUI_NAME_NATIVE_AD_SIGNAL, emptyList(), true)
        }

        return trace.use {
            try {
                val buildResult = ro1(
                    nativeAdUtil.a(
                        nativeAdView,
                        mediaviewScaleType,
                        assetViews
                    ),
                    nativeAdUtil.c(nativeAdView),
                    nativeAdUtil.b(nativeAdView),
                    nativeAdUtil.a(nativeAdView),
                    nativeAdUtil.a()
                )

                // The extra m53 step runs only when the built result is also a jq0.
                if ((buildResult as Any) is jq0) {
                    m53.a(buildResult as jq0, false)
                }

                buildResult
            } catch (e: Throwable) {
                trace.b(e)
                if (e is PassThroughException) {
                    throw e
                }
                trace.a(e)
                // TimeoutCancellationException is a subclass of CancellationException, so its
                // branch must come first; swapped, a timeout would be wrapped in vp0 instead of
                // yr0. Any uq0 is rethrown as is, and anything else is wrapped in cq0.
                when (e) {
                    is TimeoutCancellationException -> throw yr0(e)
                    is CancellationException -> throw vp0(e)
                    is uq0 -> throw e
                    else -> throw cq0(e)
                }
            }
        }
    }

    @JvmStatic
    fun toWebResourceResponse(source: xw0): WebResourceResponse {
        // The header name is matched case-insensitively and the first match wins.
        val contentTypeValue = source.c.entries
            .firstOrNull { it.key.equals("Content-Type", true) }?.value

        // With "text/plain; charset=utf-8", mimeType becomes text/plain and encoding UTF-8; with
        // no header, text/html and UTF-8 are used.
        var mimeType = "text/html"
        val encoding = if (contentTypeValue != null) {
            val parts = contentTypeValue.split(";")
            parts.firstOrNull()?.trim()?.takeIf { it.contains("/") }?.let { mimeType = it }

            // The charset is searched only after the first part, so a header of just
            // "charset=iso-8859-1" keeps text/html (no slash) and UTF-8.
            parts.drop(1).firstOrNull { it.trim().startsWith("charset=", true) }
                ?.substringAfter("=")
                ?.trim()?.uppercase()?.takeIf { it.isNotEmpty() } ?: "UTF-8"
        } else {
            "UTF-8"
        }

        // Arguments follow the platform constructor's order of status code, reason phrase, headers
        // and body; that constructor rejects an empty reason phrase, hence the "OK" fallback. With
        // no body, a null stream is passed.
        return WebResourceResponse(
            mimeType,
            encoding,
            source.a,
            source.b?.takeIf { it.isNotEmpty() } ?: "OK",
            source.c,
            source.d?.let { ByteArrayInputStream(it.a) }
        )
    }



    @JvmStatic
    fun initPushManager(context: Context){
        // The application context is kept rather than the caller's, so no Activity is held by the
        // singleton.
        val singleton = AppSingleton.getInstance()
        singleton.context = context.applicationContext

        // One preferences file backs both the document store and the subscription storage built
        // next.
        val sharedPreferences: SharedPreferences? =
            singleton.context.getSharedPreferences("message_online", Context.MODE_PRIVATE)
        val store = SafDocument()
        store.context = sharedPreferences
        singleton.store = store
        val subscriptionStorage = BillingRouteHelper()
        subscriptionStorage.source = sharedPreferences
        subscriptionStorage.sink = ArrayList<Any>()

        // A missing "subscribes" set leaves the sink list empty.
        val own: MutableSet<String>? = (subscriptionStorage.source as SharedPreferences).getStringSet(
            "subscribes",
            null
        )


        if (own != null) {
            // "7&abc&key" gives Subscription(7, "abc", "key") and "7&abc" a null third value;
            // "7&abc&" loses its trailing empty part and gives the same. An empty entry or one
            // with a single part is skipped, "x&abc" fails toInt and is skipped after its stack
            // trace is printed, and parts past the third are ignored.
            for (value: String? in own) {
                // Entries are stored as "id&value[&extra]"
                val stringArray = if (TextUtils.isEmpty(value)
                ) null
                else value!!.split("&").dropLastWhile { it.isEmpty() }
                val subscription = if ((stringArray != null && stringArray.size >= 2)
                ) try {
                    val uid = stringArray[0].toInt()
                    val userid = stringArray[1]
                    val apikey = if ((stringArray.size == 2)
                    ) null
                    else stringArray[2]
                    Subscription(uid, userid, apikey)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                else null

                if (subscription != null) {
                    (subscriptionStorage.sink as ArrayList<Any?>).add(subscription)
                }
            }
        }
        // Lifecycle callbacks are registered only when the stored context is an Application.
        if (singleton.context is Application) {
            Log.e(
                "SPush", "PushManager registerActivityLifecycleCallbacks"
            )
            (singleton.context as Application).registerActivityLifecycleCallbacks(
                ActivityLifecycleListener(
                    singleton
                )
            )
        }


        val context_: Context = singleton.context
        val handler = PushMessageHandler()


        val channelId = context_.getString(R.string.default_notification_channel_id)

        // Notification channels exist only from Android O; below it no channel is made, yet the
        // dispatcher still gets the channel id as its tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context_.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Sound and the other settings are applied before createNotificationChannel, because a
            // channel's behaviour is largely fixed once it has been created.
            val mChannel = VibrationPattern.createChannel(channelId, channelId)

            ChannelSetup.configure(mChannel)
            mChannel.setSound(
                null,
                Notification.AUDIO_ATTRIBUTES_DEFAULT
            )
            notificationManager.createNotificationChannel(mChannel)
        }

        // The dispatcher gets its own NotificationManager reference, the channel id as tag and the
        // small icon resource id in flags.
        val notificationDispatcher = NotificationSettings()
        notificationDispatcher.manager =
            context_.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationDispatcher.tag = channelId
        notificationDispatcher.flags = R.drawable.notify_small_icon
        handler.dispatcher = notificationDispatcher

        handler.notifier = MeasurementCompat(20)

        handler.pendingMessages = HashMap<Any?, Any?>()

        handler.store = FragmentHolder(13)

        handler.imageCache = androidx.viewpager.widget.g_2(context_)


        // The queue is created lazily on first use; the handler is then queued and message 1 is
        // sent to AdtsScanner's handler.
        if (AdtsScanner.queuedQueue == null) {
            AdtsScanner.queuedQueue = Vector<Any?>()
        }

        AdtsScanner.queuedQueue.add(handler)
        AdtsScanner.getHandler().sendEmptyMessage(1)

        // sdkInfo must be assigned before the last line, which sets sender through
        // getInstance().sdkInfo; done earlier, sender would land on whatever sdkInfo held before.
        singleton.sdkInfo = handler
        AppSingleton.getInstance().config = ByteBufMerger()

        val clickHandler = PushClickHandler()

        AppSingleton.getInstance().sdkInfo.sender = clickHandler
    }






    /**
     * Parses the mesh entries of the given data, which may be deflate-compressed.
     * Returns null if the data is malformed.
     */
    @JvmStatic
    fun parseFrames(input: ParsableByteBuffer): ArrayList<ProjectionMesh>? {
        // The first unsigned byte must be 0 and the next 7 bytes are skipped before the 4-byte
        // type that selects how the entries are stored.
        if (input.readUnsignedByte() != 0) {
            return null
        }
        input.skipBytes(7)
        val compressedStreamType: Int = input.readInt()
        val list = ArrayList<ProjectionMesh>()

        val frameBuffer: ParsableByteBuffer
        when (compressedStreamType) {
            1684433976 /* dfl8 */ -> {
                frameBuffer = ParsableByteBuffer()
                // nowrap=true makes the Inflater expect raw deflate data with no zlib header, and
                // end() in finally frees its native memory even when inflating fails.
                val decompressor = Inflater( /* nowrap= */true)
                try {
                    if (!BufferUtil.inflate(input, frameBuffer, decompressor)) {
                        return null
                    }
                } finally {
                    decompressor.end()
                }
            }
            1918990112 /* raw  */ -> {
                // Raw data is read in place, so the caller's buffer position moves as entries are
                // parsed.
                frameBuffer = input
            }
            else -> return null
        }

        var absoluteFrameStart = frameBuffer.position
        val endOffset = frameBuffer.limit

        while (absoluteFrameStart < endOffset) {
            // Each entry starts with a size that covers the entry from its own start; starting at
            // 16 with size 40, the next entry begins at 56.
            val frameSize = frameBuffer.readInt()
            val offset = frameSize + absoluteFrameStart

            // A size of zero or less, an int sum that wraps negative, or an end past the limit
            // makes the whole parse fail.
            if (offset <= absoluteFrameStart || offset > endOffset) {
                return null
            }
            // Entries of any other type are stepped over whole by jumping to their end.
            if (frameBuffer.readInt() != 1835365224 /* mesh */) {
                frameBuffer.setPosition(offset)
                absoluteFrameStart = offset
                continue
            }
            val frame = decodeFrame(frameBuffer)
            if (frame == null) {
                return null
            }
            list.add(frame)
            frameBuffer.setPosition(offset)
            absoluteFrameStart = offset
        }
        return list
    }

    private fun decodeFrame(buffer: ParsableByteBuffer): ProjectionMesh? {
        // The bounds of 10000 here and 32000 below cap the arrays allocated from untrusted counts.
        val numVertices = buffer.readInt()
        if (numVertices < 0 || numVertices > 10000) {
            return null
        }

        // List of the unique vertex components.
        val vertexComponents = FloatArray(numVertices)
        for (i in 0 until numVertices) {
            vertexComponents[i] = java.lang.Float.intBitsToFloat(buffer.readInt())
        }
        val numTriangles = buffer.readInt()
        if (numTriangles < 0 || numTriangles > 32000) {
            return null
        }
        // Bits per index are ceil(log2(2 * numVertices)); 5 entries give log2(10) ≈ 3.32, so 4
        // bits.
        val numVertexBits = Math.ceil(Math.log(numVertices * 2.0) / Math.log(2.0)).toInt()
        // The bit reader shares the byte buffer's array and starts at its position, but only the
        // bit reader advances from here on.
        val bitBuffer = ParsableBitBuffer(
            buffer.data,
            buffer.data.size
        )
        bitBuffer.setPosition(buffer.position * 8)
        // Despite its name, this array holds resolved float values, five per triangle: three later
        // used as position and two as texture coordinates.
        val vertexComponentIndices = FloatArray(numTriangles * 5)
        val vertexAttributeIndices = IntArray(5)
        var triangleVertexIndicesIndex = 0
        var decodedAttributeIndex = 0
        while (triangleVertexIndicesIndex < numTriangles) {
            for (component in 0..4) {
                val previousVertexIndex = vertexAttributeIndices[component]
                // Each of the five slots is delta-coded against the previous value in that same
                // slot; starting from 4 and reading 3 gives 4 + (1 xor -1) = 2.
                val vertexAttributeIndexDiff = bitBuffer.readBits(numVertexBits)
                // Zigzag-decoded delta
                val vertexAttributeIndex =
                    previousVertexIndex + ((vertexAttributeIndexDiff shr 1) xor -(vertexAttributeIndexDiff and 1))
                if (vertexAttributeIndex >= vertexComponents.size || vertexAttributeIndex < 0) {
                    return null
                }
                vertexComponentIndices[decodedAttributeIndex++] = vertexComponents[vertexAttributeIndex]
                vertexAttributeIndices[component] = vertexAttributeIndex
            }
            triangleVertexIndicesIndex++
        }

        // Rounds up to a byte boundary before the 32-bit count: 83 becomes 90 and masking with ~7
        // gives 88.
        bitBuffer.setPosition((bitBuffer.getPosition() + 7) and 7.inv())

        val subFrameCount = bitBuffer.readBits(32)
        // Each sub-frame header takes at least 48 bits of the remaining data.
        val remainingBits = buffer.data.size.toLong() * 8 - bitBuffer.getPosition()
        // A count with its top bit set reads as negative and fails here; 10 sub-frames need at
        // least 480 remaining bits.
        if (subFrameCount < 0 || subFrameCount.toLong() * 48 > remainingBits) {
            return null
        }
        val subframes = arrayOfNulls<MeshPart>(subFrameCount)
        for (i in 0 until subFrameCount) {
            val gainShift = bitBuffer.readBits(8)
            val alphaShift = bitBuffer.readBits(8)
            val numVertices = bitBuffer.readBits(32)
            if (numVertices < 0 || numVertices > 128000) {
                return null
            }
            // Index width is ceil(log2(2 * numTriangles)); 6 triangles give log2(12) ≈ 3.58, so 4
            // bits.
            val vertexIndexCount = Math.ceil(Math.log(numTriangles * 2.0) / Math.log(2.0)).toInt()

            val vertexPositionList = FloatArray(numVertices * 3)
            val vertexTextureCoordinatesList = FloatArray(numVertices * 2)
            var j = 0
            var k = 0
            while (k < numVertices) {
                val index = bitBuffer.readBits(vertexIndexCount)
                // Each index is zigzag-decoded against the previous one, with j restarting at 0
                // for every sub-frame.
                val vertexIndex = ((index shr 1) xor -(index and 1)) + j
                if (vertexIndex < 0 || vertexIndex >= numTriangles) {
                    return null
                }
                // The five floats per triangle are copied in order, the first three into position
                // x, y, z and the last two into texture u, v.
                vertexPositionList[k * 3] = vertexComponentIndices[vertexIndex * 5]
                vertexPositionList[k * 3 + 1] = vertexComponentIndices[vertexIndex * 5 + 1]
                vertexPositionList[k * 3 + 2] = vertexComponentIndices[vertexIndex * 5 + 2]
                vertexTextureCoordinatesList[k * 2] = vertexComponentIndices[vertexIndex * 5 + 3]
                vertexTextureCoordinatesList[k * 2 + 1] = vertexComponentIndices[vertexIndex * 5 + 4]
                k++
                j = vertexIndex
            }
            subframes[i] = MeshPart(
                vertexPositionList, vertexTextureCoordinatesList, gainShift, alphaShift
            )
        }
        // Every slot is filled by the loop, because any failure returns early, so requireNoNulls
        // does not throw here.
        return ProjectionMesh(subframes.requireNoNulls())
    }

    @JvmStatic
    fun loadDrawable(context: Context, @DrawableRes drawableResId: Int): Drawable? =
        ResourceManagerInternal.get().getDrawable(context, drawableResId)

    @JvmStatic
    fun <T> createFuture(resolver: CallbackToFutureAdapter.Resolver<T>): com.google.common.util.concurrent.ListenableFuture<T> =
        // CallbackToFutureAdapter.getFuture is this function in the library: the completer, its
        // cancellation future and the resolver's tag are library-private there.
        CallbackToFutureAdapter.getFuture(resolver)

    /** Collects the level names supported by the device's HEVC decoders. */
    @JvmStatic
    fun getHevcDecoderLevels(): JSONArray {
        val levels = HashSet<String>()
        for (info in MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos) {
            // Only decoders are read, and from API 29, where isAlias exists, aliases are skipped
            // so one codec is not listed twice.
            if (!info.isEncoder && (Build.VERSION.SDK_INT < 29 || !info.isAlias)) {
                for (type in info.supportedTypes) {
                    if (type == "video/hevc") {
                        val capabilities = info.getCapabilitiesForType("video/hevc")
                        if (capabilities != null) {
                            for (profileLevel in capabilities.profileLevels) {
                                val level = profileLevel.level
                                // Look up the name of the matching HEVC level constant
                                var levelName: String? = null
                                // Scans public int constants whose names contain HEVC and Level
                                // and takes the first one equal to the level. If none matches, the
                                // numeric level is kept.
                                for (field in MediaCodecInfo.CodecProfileLevel::class.java.fields) {
                                    if (field.type == Int::class.javaPrimitiveType && field.name.contains("HEVC") && field.name.contains("Level")) {
                                        try {
                                            if (field.getInt(null) == level) {
                                                levelName = field.name
                                                break
                                            }
                                        } catch (e: IllegalAccessException) {
                                            // Inaccessible constants are skipped
                                        }
                                    }
                                }
                                // The set merges equal names across decoders, so the JSON array
                                // follows HashSet order and is not sorted.
                                levels.add(levelName ?: level.toString())
                            }
                        }
                    }
                }
            }
        }
        val array = JSONArray()
        for (name in levels) {
            array.put(name)
        }
        return array
    }

    /**
     * Checks low first, so with low above high the result is low: clampInt(5, 10, 0) returns 10;
     * clampFloat returns NaN unchanged because both comparisons are false.
     */
    @JvmStatic
    fun clampInt(value: Int, low: Int, high: Int) = if (value < low) low else if (value > high) high else value
    @JvmStatic
    fun clampFloat(value: Float, low: Float, high: Float) = if (value < low) low else if (value > high) high else value


    @JvmStatic
    @Throws(IOException::class)
    fun deflate(data: ByteArray): ByteArray {
        // 初始化压缩器
        val deflater = Deflater(Deflater.BEST_SPEED)
        // The output is zlib-wrapped, since the Deflater is built without nowrap, unlike the raw
        // stream parseFrames inflates.
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Closing the stream through use writes the remaining compressed bytes before toByteArray;
        // a Deflater passed in from outside is not ended by that close, hence the explicit end().
        try {
            // 使用 DeflaterOutputStream 压缩数据到 ByteArrayOutputStream
            DeflaterOutputStream(byteArrayOutputStream, deflater).use { deflaterOutputStream ->
                deflaterOutputStream.write(data)
            }
        } finally {
            // 结束压缩器
            deflater.end()
        }
        // 返回压缩后的字节数组
        return byteArrayOutputStream.toByteArray()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFully(stream: InputStream, length: Int): ByteArray {
        // read may return fewer bytes than asked, so it loops until length bytes arrive; a length
        // of 0 returns an empty array at once.
        val bytes = ByteArray(length)
        var totalBytesRead = 0
        while (totalBytesRead < length) {
            val bytesRead = stream.read(bytes, totalBytesRead, length - totalBytesRead)
            if (bytesRead < 0) {
                throw IllegalStateException("Not enough bytes to read: $length")
            }
            totalBytesRead += bytesRead
        }
        return bytes
    }

    @JvmStatic
    @Throws(IOException::class)
    fun inflateStream(fileInputStream: FileInputStream, compressedLength: Int, uncompressedLength: Int): ByteArray {
        // The default Inflater expects a zlib header, and the output array is sized to
        // uncompressedLength up front.
        val inflater = Inflater()
        try {
            var totalBytesRead = 0
            var totalBytesInflated = 0
            val bytes = ByteArray(uncompressedLength)
            val inputBuffer = ByteArray(2048)
            // Reads compressed input in chunks of up to 2048 bytes, inflating each into the space
            // left in the output array, until the data ends, a dictionary is needed, or
            // compressedLength bytes have been counted.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedLength) {
                val bytesRead = fileInputStream.read(inputBuffer)
                if (bytesRead < 0) {
                    throw IllegalStateException(
                        "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedLength bytes"
                    )
                }
                inflater.setInput(inputBuffer, 0, bytesRead)
                try {
                    val bytesInflated =
                        inflater.inflate(bytes, totalBytesInflated, uncompressedLength - totalBytesInflated)
                    totalBytesInflated += bytesInflated
                    totalBytesRead += bytesRead
                } catch (e: DataFormatException) {
                    throw IllegalStateException(e.message)
                }
            }
            // The count of bytes read must equal compressedLength exactly, so a last chunk that
            // reads past it also fails.
            if (totalBytesRead != compressedLength) {
                throw IllegalStateException("Didn't read enough bytes during decompression. expected=$compressedLength actual=$totalBytesRead")
            }
            if (!inflater.finished()) {
                throw IllegalStateException("Inflater did not finish")
            }
            return bytes
        } finally {
            inflater.end()
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readLittleEndianLong(stream: InputStream, length: Int): Long {
        val littleEndianBytes = readFully(stream, length)
        var result = 0L
        for (index in 0 until length) {
            // Masking with 0xff keeps a byte such as 0xFF from sign-extending to -1; bytes 0x34,
            // 0x12 give 0x1234, or 4660.
            result += ((littleEndianBytes[index].toInt() and 0xff).toLong()) shl (index * 8)
        }
        return result
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeLittleEndian(stream: ByteArrayOutputStream, v: Long, length: Int) {
        val littleEndianBytes = ByteArray(length)
        for (index in 0 until length) {
            // Bytes are written lowest first and anything above length bytes is dropped; 4660 with
            // length 2 gives 0x34, 0x12.
            littleEndianBytes[index] = ((v shr (index * 8)) and 0xffL).toByte()
        }
        stream.write(littleEndianBytes)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeLittleEndianShort(stream: ByteArrayOutputStream, v: Int) {
        // Only the low 16 bits survive; 70000 (0x11170) is written as 0x70, 0x11.
        writeLittleEndian(stream, v.toLong(), 2)
    }

    /** 辅助函数，用于向 StringBuilder 添加问号占位符。  */
    @JvmStatic
    fun appendPlaceholders(count: Int, sb: StringBuilder) {
        // A count of 3 appends "?,?,?", and zero or a negative count appends nothing.
        for (i in 0 until count) {
            sb.append("?")
            if (i < count - 1) {
                sb.append(",")
            }
        }
    }


    /**
     * Marked volatile so a write from one thread is seen by others; nothing in this object reads
     * or writes it.
     */
    @Volatile
    @JvmField
    var instance: CoroutineScopeHolder? = null

}
