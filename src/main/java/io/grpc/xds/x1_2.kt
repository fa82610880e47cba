/*
 * Wraps one payload object whose type depends on how the instance was built, and implements
 * several unrelated callback interfaces on top of it. Most methods cast payload to the one type
 * they expect, so each method works only on an instance built with the matching payload. The kind
 * constructor creates a fresh payload for a fixed set of codes, the two-argument constructor
 * stores any seed unchecked, and the byte-array constructor stores a copy of the bytes. The ad
 * callbacks share a map from placement to AdOverlayEntry: onPause opens a tracking flow, and later
 * events log results against it, block it or complete it.
 */
package io.grpc.xds

import adevents.AdEventListener
import adtracking.AdOverlayEntry
import app.analytics.BqGateway
import android.app.Activity
import android.media.browse.MediaBrowser
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.service.media.MediaBrowserService
import android.view.Surface
import androidx.media3.common.Metadata
import androidx.media3.datasource.AssetDataSource.AssetDataSourceException
import androidx.media3.datasource.ContentDataSource.ContentDataSourceException
import androidx.media3.datasource.FileDataSource.FileDataSourceException
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import androidx.media3.datasource.RawResourceDataSource.RawResourceDataSourceException
import androidx.media3.datasource.UdpDataSource.UdpDataSourceException
import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.welnedor.feedbacklib.activity.MessageActivity
import com.welnedor.mediation.sdk.distribution.BaseAdapter
import app.net.CallbackConstants
import app.core.DispatchHolder
import androidx.media3.extractor.ExtractorInput
import message.FeedbackMessage
import app.codec.adapters.FiveIntEvaluator
import androidx.media3.extractor.metadata.id3.Id3Decoder
import app.image2.ImageSaveCallback
import metrics.LongCounter
import modelcache.CachedModelLoader
import image.fetch.Model
import image.fetch.ModelLoader
import image.fetch.ModelLoaderFactory
import modelload.ModelLoaderImpl
import image.fetch.RecycleOnEvict
import app.push2.ParsableByteBuffer
import app.media.PrefsStore
import properties.PropertyIntrospector
import properties.PropertyIntrospectorHost
import app.recorder.source.SourceMode
import app.recorder.source.SourceModeRegistry
import app.recorder.source.SourceModeSaver
import video.DispatcherTask
import video.PlaybackHost
import video.VideoRenderer
import java.io.EOFException
import java.io.File
import java.io.InterruptedIOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

// Multi-purpose holder; what payload holds depends on kind.
class x1_2 : PlaybackHost, ModelLoaderFactory<Model>, PropertyIntrospector, ImageSaveCallback, LongCounter, AdEventListener {
    /**
     * Assigned once by whichever constructor runs. If its runtime type does not match a method's
     * cast, that method throws ClassCastException; kind is read only by build.
     */
    @JvmField
    val payload: Any?
    @JvmField
    var kind: Int = 0

    /**
     * Stores the seed as given, with no check that it fits the kind.
     */
    constructor(seed: Any?, kind: Int) {
        payload = seed
        this@x1_2.kind = kind
    }

    /**
     * Defaults to kind 10, which gets a ConcurrentHashMap payload.
     */
    constructor() : this(10)

    constructor(kind: Int) {
        this.kind = kind
        // Each listed code gets a new, empty holder, and any unlisted code, such as 0, falls back
        // to a plain HashMap. Codes 10 and 15 both produce the ConcurrentHashMap that the ad
        // callbacks cast payload to.
        val fresh: Any? = when (kind) {
            10 -> ConcurrentHashMap<String, Any>()
            6 -> {
                // Kind 6 builds the store that build later wraps in CachedModelLoader, with its a
                // field set to a RecycleOnEvict created with 500.
                val placeholder = androidx.core.view.w2_2()
                placeholder.a = RecycleOnEvict(500L)
                placeholder
            }
            13 -> AtomicLong()
            // Kind 5 passes this instance to DispatchHolder while payload is still unassigned.
            5 -> DispatchHolder(this, 5)
            7 -> ArrayList<Any>()
            15 -> ConcurrentHashMap<String, Any>()
            // Created with 10, matching the 10 header bytes that readId3Metadata peeks into its
            // data array.
            4 -> ParsableByteBuffer(10)
            else -> HashMap<String, Any>()
        }
        this.payload = fresh
    }

    /**
     * Requires at least two bytes because readShortFromTail reads the last two. Arrays.copyOf
     * stores a copy, so later writes to the caller's array do not reach payload.
     */
    constructor(bytes: ByteArray) {
        if (bytes.size < 2) {
            throw IllegalArgumentException("Invalid APDU response data")
        }
        this.payload = Arrays.copyOf(bytes, bytes.size)
        this@x1_2.kind = 12
    }

    /**
     * Payload must be a MediaBrowserService.Result. The shape of items picks what is sent: a list
     * of parcels becomes a list of MediaItems, and a single parcel becomes one MediaItem. Anything
     * else, including null, sends null.
     */
    fun sendBrowserResult(items: Any?) {
        if (items is List<*>) {
            @Suppress("UNCHECKED_CAST")
            val result = payload as MediaBrowserService.Result<List<MediaBrowser.MediaItem>>
            @Suppress("UNCHECKED_CAST")
            val parcels = items as List<Parcel>?
            val unpacked = parcels?.map { parcel ->
                parcel.setDataPosition(0)
                // Each parcel is rewound to 0 before it is read and recycled right after, so the
                // caller must not touch the parcels afterwards.
                val item = MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel)
                parcel.recycle()
                item
            }
            result.sendResult(unpacked)
        } else if (items is Parcel) {
            items.setDataPosition(0)
            val item = MediaBrowser.MediaItem.CREATOR.createFromParcel(items)
            @Suppress("UNCHECKED_CAST")
            val result = payload as MediaBrowserService.Result<MediaBrowser.MediaItem>
            result.sendResult(item)
            // A single parcel is recycled only after sendResult, while list parcels are recycled
            // as each one is unpacked.
            items.recycle()
        } else {
            @Suppress("UNCHECKED_CAST")
            (payload as MediaBrowserService.Result<Any>).sendResult(null)
        }
    }

    /**
     * Payload must be the kind-13 AtomicLong; the previous value returned by getAndAdd is
     * discarded.
     */
    override fun add(delta: Long) {
        (payload as AtomicLong).getAndAdd(delta)
    }

    override fun resetPlayback() {
        (payload as VideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    @Throws(
        AssetDataSourceException::class,
        ContentDataSourceException::class,
        FileDataSourceException::class,
        HttpDataSourceException::class,
        RawResourceDataSourceException::class,
        UdpDataSourceException::class,
        EOFException::class,
        InterruptedIOException::class
    )
    /**
     * Peeks consecutive ID3 tags at the input's current position, decodes only the first, and
     * leaves the peek position just past all of them. For example, tags with bodies of 100 and 50
     * bytes give totalSize 110 + 60 = 170. Payload must be the kind-4 buffer.
     */
    fun readId3Metadata(input: ExtractorInput, decoder: FiveIntEvaluator): Metadata? {
        var metadata: Metadata? = null
        var totalSize = 0
        val buf = payload as ParsableByteBuffer

        while (true) {
            try {
                // With allowEndOfInput false, a short read throws EOFException, and that ends the
                // scan instead of failing the call.
                input.peekFully(buf.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            buf.setPosition(0)
            // "ID3" tag header
            if (buf.readUnsignedInt24() != 0x494433) {
                // Any bytes that are not an ID3 header end the scan, so data after the last tag is
                // left unpeeked.
                break
            }
            // Skips the two version bytes and the flags byte, leaving the position at the
            // four-byte synchsafe size.
            buf.skipBytes(3)
            // Synchsafe bytes carry 7 bits each: 00 00 02 01 gives 2*128 + 1 = 257.
            val tagBodySize = buf.readSynchSafeInt()
            // The stored size excludes the 10-byte header, so the header is added back to get the
            // tag's full length.
            val fullTagSize = tagBodySize + 10
            var meta = metadata
            if (meta == null) {
                // The header already peeked is copied to the front, and only the body is peeked
                // after it, because the peek position has already passed the header.
                val wholeTag = ByteArray(fullTagSize)
                System.arraycopy(buf.data, 0, wholeTag, 0, 10)
                input.peekFully(wholeTag, 10, tagBodySize, false)
                meta = Id3Decoder(decoder).decode(wholeTag, fullTagSize)
                metadata = meta
            } else {
                // Later tags are skipped undecoded; only the first tag's metadata is returned.
                input.advancePeekPosition(tagBodySize, false)
            }
            totalSize += fullTagSize
        }

        // Rewinds peeking to the read position, then advances by the summed size, so the read
        // position itself never moves.
        input.resetPeekPosition()
        input.advancePeekPosition(totalSize, false)
        return metadata
    }

    /**
     * Index tier + 1 maps tiers -1 to 2 onto rows 0 to 3, so tier 0 gives 48000 and 256. When the
     * flag is set, the first entry of the chosen row becomes 44100. For row 3, that write changes
     * the array that getRecorderParams returned.
     */
    fun getSampleRateConfig(): IntArray {
        val tier = PrefsStore.getInstance().getRecorderQualityIndex()
        val rate = sampleRateTable()[tier + 1]
        if (isFlagSet()) {
            rate[0] = 44100
        }
        return rate
    }

    /**
     * Payload must be a SourceModeRegistry. A currentMode of -1 triggers loadCurrentMode before
     * the test. The result is true when bit 0x100 is set, so 0x105 gives true and 0x0FF gives
     * false.
     */
    fun isFlagSet(): Boolean {
        val sink = payload as SourceModeRegistry
        if (sink.currentMode == -1) {
            sink.loadCurrentMode()
        }
        val value = sink.currentMode
        return (value and 0x100) == 256
    }

    /**
     * Kind 5 expects the DispatchHolder payload. Every other kind casts payload to the kind-6
     * store, so calling this on a map-based instance throws.
     */
    override fun build(window: Model): ModelLoader<*> = when (kind) {
        5 -> {
            val dispatcher = payload as DispatchHolder
            ModelLoaderImpl(dispatcher)
        }
        else -> {
            val store = payload as androidx.core.view.w2_2
            CachedModelLoader(store)
        }
    }

    /**
     * Records a new show_ad action and its success in one step, passing 0.0 where onStart passes
     * elapsed seconds. Placements with no entry or no open flow are ignored.
     */
    override fun onResult(source: BaseAdapter?, placement: String) {
        val session = (payload as ConcurrentHashMap<String, AdOverlayEntry>)[placement] ?: return
        if (session.flow == null) return
        val provider = source?.getName()
        val params = BqGateway.bundleOf(
            "ad_type", adTypeOf(placement),
            "ad_placement", placement,
            "ad_provider", provider
        )
        val attemptId = BqGateway.submitAction(session.flow, "show_ad", "ad_overlay", null, params)
        BqGateway.logActionResult(session.flow, attemptId, "ad_overlay", "success", null, null, 0.0, null, params)
    }

    /**
     * Logs the attempt from onPause as failed, with the error code and the seconds since onPause;
     * a start at 10000 ms and now at 12500 ms gives 2.5. It then blocks the flow and clears flow
     * and attempt, so later events for this placement are ignored until the next onPause.
     */
    override fun onError(errorCode: Int, placement: String, message: String?) {
        val session = (payload as ConcurrentHashMap<String, AdOverlayEntry>)[placement] ?: return
        if (session.flow == null) return
        val elapsedSec = (SystemClock.uptimeMillis() - session.startUptimeMs) / 1000.0
        val params = BqGateway.bundleOf("ad_type", adTypeOf(placement), "ad_placement", placement)
        BqGateway.logActionResult(
            session.flow, session.attempt, "ad_overlay", "fail", "ad_load",
            errorCode.toString(), elapsedSec, null, params
        )
        BqGateway.logFlowStep(session.flow, "blocked", "ad_overlay")
        session.flow = null
        session.attempt = null
    }

    /**
     * Creates the placement's entry if needed, stamps the start time, opens a flow, and keeps the
     * id of the load_ad action as the attempt that onStart or onError later closes. A repeat call
     * replaces flow and attempt with new ones.
     */
    override fun onPause(placement: String?) {
        if (placement == null) return
        val store = payload as ConcurrentHashMap<String, AdOverlayEntry>
        val session = store.computeIfAbsent(placement) { AdOverlayEntry() }
        val type = adTypeOf(placement)
        session.startUptimeMs = SystemClock.uptimeMillis()
        // For example, "reward_video" maps to type rewarded and therefore to rewarded_ad_flow.
        val flowName = when (type) {
            "banner"   -> "banner_ad_flow"
            "rewarded" -> "rewarded_ad_flow"
            "native"   -> "native_ad_flow"
            else       -> "interstitial_ad_flow"
        }
        session.flow = BqGateway.startFlow(
            "ad", flowName, "ad_overlay", "ad_request", null,
            BqGateway.bundleOf("ad_type", type, "ad_placement", placement)
        )
        session.attempt = BqGateway.submitAction(
            session.flow, "load_ad", "ad_overlay", null,
            BqGateway.bundleOf("ad_type", type, "ad_placement", placement)
        )
    }

    /**
     * Logs the load attempt as a success with the seconds since onPause and clears only the
     * attempt. The flow stays open for onResult, onComplete or onDelete.
     */
    override fun onStart(placement: String) {
        val store = payload as ConcurrentHashMap<String, AdOverlayEntry>
        val session = store[placement] ?: return
        if (session.flow == null) return
        val elapsedSec = (SystemClock.uptimeMillis() - session.startUptimeMs) / 1000.0
        val params = BqGateway.bundleOf("ad_type", adTypeOf(placement), "ad_placement", placement)
        BqGateway.logActionResult(
            session.flow, session.attempt, "ad_overlay", "success", null, null, elapsedSec, null, params
        )
        session.attempt = null
    }

    /**
     * Treats the event as a failed show. A null reason becomes "unknown", and a 150-character
     * reason keeps only its first 100 characters.
     */
    override fun onComplete(placement: String, reason: String?) {
        val store = payload as ConcurrentHashMap<String, AdOverlayEntry>
        val session = store[placement] ?: return
        if (session.flow == null) return
        val reasonText = when {
            reason == null -> "unknown"
            reason.length <= 100 -> reason
            else -> reason.substring(0, 100)
        }
        val attemptId = BqGateway.submitAction(
            session.flow, "show_ad", "ad_overlay", null,
            BqGateway.bundleOf("ad_type", adTypeOf(placement), "ad_placement", placement)
        )
        BqGateway.logActionResult(
            session.flow, attemptId, "ad_overlay", "fail", "ad_show", reasonText, 0.0, null,
            BqGateway.bundleOf("ad_type", adTypeOf(placement), "ad_placement", placement)
        )
        // After the flow is blocked it is cleared, so the other callbacks do nothing for this
        // placement until onPause runs again; the attempt is left as it was.
        BqGateway.logFlowStep(session.flow, "blocked", "ad_overlay")
        session.flow = null
    }

    /**
     * Logs the reward directly under rewarded_ad_flow without reading the entry map, so no open
     * flow is needed.
     */
    override fun onRewarded(amount: Int, placement: String?, rewardName: String?) {
        if (placement == null) return
        BqGateway.logFlowAction(
            "ad", "rewarded_ad_flow", "earn_reward", "ad_overlay", null, null, null, "success", null, null, null,
            null, BqGateway.bundleOf("ad_placement", placement, "reward_name", rewardName, "reward_amount", amount), null
        )
    }

    /**
     * Logs a click as a UI event, also without using the entry map.
     */
    override fun onSuccess(placement: String?) {
        if (placement == null) return
        val params = BqGateway.bundleOf("ad_type", adTypeOf(placement), "ad_placement", placement)
        BqGateway.logUiClick("ad", "ad_overlay", "click_ad", placement, null, params)
    }

    /**
     * Marks an open flow complete and clears it; a placement with no open flow is left unchanged.
     */
    override fun onDelete(placement: String) {
        val store = payload as ConcurrentHashMap<String, AdOverlayEntry>
        val session = store[placement] ?: return
        if (session.flow != null) {
            BqGateway.logFlowStep(session.flow, "complete", "ad_overlay")
            session.flow = null
        }
    }

    override fun onCancel(token: String?) {}

    /**
     * Payload must be a MessageActivity. If the file exists, a FeedbackMessage is built from its
     * absolute path and the current time, the image is posted with the conversation id, and the
     * message is stored under the request code. If the file is missing, addMessage receives null.
     */
    override fun onImageSaved(filePath: String) {
        val view = payload as MessageActivity
        val manager = view.presenter
        val file = File(filePath)
        manager.initRequestManager()
        val callback = manager.requestManager
        var attached: FeedbackMessage? = null
        if (file.exists()) {
            val fields = TreeMap<String, Any>()
            fields["feed_id"] = callback.conversationId
            val path = file.absolutePath
            val posted = System.currentTimeMillis()
            attached = FeedbackMessage(1, posted, 32, path)
            val uploads = TreeMap<String, Any>()
            // The upload map holds a one-element file list under the "image" key.
            uploads["image"] = ArrayList<File>(1).apply { add(file) }
            callback.requestPost("/v1.0/feedback/append_feed/", fields, uploads)
            // requestCode is read after requestPost is called, and the message is stored under that
            // key.
            callback.pendingRequests[callback.requestCode] = attached
        }
        manager.addMessage(attached)
    }

    /**
     * Payload must be a VideoRenderer. The first-frame task is posted with the current
     * elapsed-realtime timestamp only when the dispatcher has a handler, but firstFrameRendered is
     * set in either case.
     */
    override fun notifyFirstFrame() {
        val owner = payload as VideoRenderer
        androidx.transition.k0_2.p(owner.surface)
        val surface: Surface = owner.surface
        val binding = owner.eventDispatcher
        val target = binding.handler as Handler?
        if (target != null) {
            val timestamp = SystemClock.elapsedRealtime()
            target.post(DispatcherTask(binding, surface, timestamp, 0))
        }
        owner.firstFrameRendered = true
    }

    /**
     * Payload must be a PropertyIntrospectorHost; the call goes straight to its annotation
     * introspector.
     */
    override fun findReferenceType(member: AnnotatedMember): Any? {
        val host = payload as PropertyIntrospectorHost
        return host.annotationIntrospector.findReferenceType(member)
    }

    override fun onPlaybackEnded() {}

    companion object {
        @JvmField
        var instance: x1_2? = null

        /**
         * Builds a new table on every call, and the last row is read from preferences each time.
         */
        @JvmStatic
        fun sampleRateTable(): Array<IntArray> = arrayOf(
            intArrayOf(128000, 320),
            intArrayOf(48000, 256),
            intArrayOf(16000, 128),
            PrefsStore.getInstance().getRecorderParams()
        )

        /**
         * Maps format codes 0 to 4 to file extensions; any other code yields no extension.
         */
        @JvmStatic
        fun extensionFor(format: Int): String = when (format) {
            0 -> ".aac"
            1 -> ".m4a"
            2 -> ".amr"
            3 -> ".mp3"
            4 -> ".wav"
            else -> ""
        }

        /**
         * Tests run in order and the first match wins. "splash" and interstitial prefixes give
         * interstitial, then come banner, native or feed, and rewarded or reward. Null and
         * anything else default to interstitial.
         */
        @JvmStatic
        fun adTypeOf(placement: String?): String = when {
            placement == null -> "interstitial"
            placement == "splash" || placement.startsWith("interstitial") -> "interstitial"
            placement.startsWith("banner") -> "banner"
            placement.startsWith("native") || placement.startsWith("feed") -> "native"
            placement.startsWith("rewarded") || placement.startsWith("reward") -> "rewarded"
            else -> "interstitial"
        }
    }

    /**
     * Combines the last two bytes big-endian: ending bytes 0x90, 0x00 give 0x9000, which as a
     * Short is -28672. Payload must be the array from the byte-array constructor.
     */
    fun readShortFromTail(): Short {
        val bytes = payload as ByteArray
        val high = (bytes[bytes.size - 2].toInt() and 0xFF) shl 8
        val low = bytes[bytes.size - 1].toInt() and 0xFF
        return (high or low).toShort()
    }

    /**
     * A null mode does nothing. An enabled mode stops here when i_2.t() is false: F0 is called and
     * the runnable never runs. Otherwise, a SourceModeSaver for the mode's id is handed to
     * execute, and then the runnable runs on the calling thread.
     */
    fun runWithSettings(activity: Activity, mode: SourceMode?, runnable: Runnable) {
        if (mode == null) return
        if (mode.enabled && !kotlin.jvm.internal.i_2.t()) {
            kotlin.jvm.internal.i_2.F0(activity, "settings", "umlaut")
            return
        }
        val sink = payload as SourceModeRegistry
        CallbackConstants.INSTANCE.execute(SourceModeSaver(sink, mode.id))
        runnable.run()
    }
}
